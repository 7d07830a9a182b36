/*
 * A full-size overlay showing a centred bold notice in 32-size black text at alpha 0xC0 (about
 * 75%), which RootMapLayer adds while the map is unauthorized.
 */
package com.pelvirel.maplayr.androidLayer

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

class UnauthorizedMapLayer(context: Context) : AppCompatTextView(context, null) {

    init {

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        gravity = Gravity.CENTER
        text = "FOR DEVELOPMENT\nPURPOSES ONLY"
        setTypeface(Typeface.DEFAULT_BOLD)
        textSize = 32F
        setTextColor(0xC0000000.toInt())

    }

}
