/*
 * Supplies the icon as a wrap-content ImageView inserted at index 0, so the vertical layout shows
 * it above the label. Its FrameLayout params are margin params, as the base class's margin update
 * requires.
 */
package com.pelvirel.maplayr.androidLayer.annotation.defaultAnnotation

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.pelvirel.maplayr.androidLayer.annotation.SelectableMapLayers

open class LabeledAnnotationIcon(context : Context) : BaseLabeledAnnotationIcon(context), SelectableMapLayers.CustomHitRegister {
    override fun createAnnotationIcon(): View {
        return ImageView(context).also { icon->
            icon.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            addView(icon, 0)
        }
    }
}
