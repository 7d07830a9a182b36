package com.renvodex.android.te2.user.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import androidx.core.content.ContextCompat

/**
 * Html image getter whose sources are resource names ("package:drawable/name"); each drawable is
 * drawn at its own size.
 */
class ResourceIDImageGetter(private val context: Context) : Html.ImageGetter {

    override fun getDrawable(source: String): Drawable? {
        val id = context.resources.getIdentifier(source, null, null)
        if (id == 0) return null
        return ContextCompat.getDrawable(context, id)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }
}
