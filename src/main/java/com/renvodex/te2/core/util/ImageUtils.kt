package com.renvodex.te2.core.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.renvodex.te2.core.model.Image2

/**
 * Builds image addresses on the image server: only what the commerce screens call.
 */
object ImageUtils {

    /**
     * An absolute source is returned as it is; a relative one is resolved against the image server, with the size
     * added when both sides are positive (the rule of [Image2.buildFullUrl]).
     */
    @JvmStatic
    @JvmOverloads
    fun getFullThumborURL(src: String, width: Int = 0, height: Int = 0): String =
        Image2(src, width, height, "", null).buildFullUrl()

    /**
     * Shows the image at the url in the view, with the placeholder while it loads and when there is none.
     */
    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView, placeholderResId: Int) {
        context ?: return
        Glide.with(context).load(url?.takeIf { it.isNotEmpty() }).placeholder(placeholderResId).error(placeholderResId)
                .into(imageView)
    }

    /**
     * As [loadImage], for a fragment's view.
     */
    @JvmStatic
    fun loadImage(fragment: Fragment, url: String?, imageView: ImageView, placeholderResId: Int) {
        Glide.with(fragment).load(url?.takeIf { it.isNotEmpty() }).placeholder(placeholderResId).error(placeholderResId)
                .into(imageView)
    }

    /**
     * Shows the image at the url in the fragment's view, telling the listener whether it loaded.
     */
    @JvmStatic
    fun loadImage(fragment: Fragment, url: String?, imageView: ImageView, listener: RequestListener<Drawable>) {
        Glide.with(fragment).load(url).listener(listener).into(imageView)
    }

    /**
     * As [loadImage], cut to a circle.
     */
    @JvmStatic
    fun loadRoundedImage(context: Context?, url: String?, imageView: ImageView, placeholderResId: Int) {
        context ?: return
        Glide.with(context).load(url?.takeIf { it.isNotEmpty() }).placeholder(placeholderResId).error(placeholderResId)
                .transform(CircleCrop()).into(imageView)
    }

    /**
     * The density bucket of the screen, as the images' resolution names it: mdpi, hdpi, xhdpi, xxhdpi or xxxhdpi.
     */
    @JvmStatic
    fun getDeviceDensity(context: Context): String {
        val dpi = context.resources.displayMetrics.densityDpi
        return when {
            dpi <= DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
            dpi <= DisplayMetrics.DENSITY_HIGH -> "hdpi"
            dpi <= DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
            dpi <= DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
            else -> "xxxhdpi"
        }
    }

    @JvmStatic
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * A copy of the bitmap with its corners rounded by the radius (px).
     */
    @JvmStatic
    fun roundCornerImage(bitmap: Bitmap, cornerRadius: Int): Bitmap {
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(out).drawRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        return out
    }
}
