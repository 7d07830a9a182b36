/*
 * Loads an image URL into an ImageView with the app's generated Glide API, showing the placeholder
 * drawable while the request runs.
 */
package io.te2.tickets.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.renvodex.te2.core.glide.GlideApp

object GlideUtil {

    fun loadImage(context: Context, imageView: ImageView, imageUrl: String?, placeholder: Drawable?) {
        GlideApp.with(context)
                .load(imageUrl)
                .placeholder(placeholder)
                .into(imageView)
    }
}
