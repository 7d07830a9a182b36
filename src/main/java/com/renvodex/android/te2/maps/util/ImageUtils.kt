package com.renvodex.android.te2.maps.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.renvodex.android.te2.maps.R
import com.renvodex.android.te2.maps.poi.MapPoiWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Images of the map screens: the selected POI's picture for its map marker, the POI detail's hero image, the round
 * POI icons of the walking-directions window and the category tab icons.
 */
object ImageUtils {

    private const val TAG = "ImageUtils"

    /**
     * Loads the picture of the POI (its sticker, else its image), cut to a circle of the selected marker's size, into
     * the wrapper's highlighted bitmap; a POI with neither, or a picture that fails to load, keeps no bitmap.
     */
    suspend fun loadPoiImageBitmap(fragment: Fragment, poiWrapper: MapPoiWrapper?) {
        poiWrapper ?: return
        val url = poiWrapper.poi.sticker?.image?.url?.takeIf { it.isNotEmpty() }
                ?: poiWrapper.poi.image?.url?.takeIf { it.isNotEmpty() } ?: return
        val context = fragment.context ?: return
        val size = 2 * context.resources.getInteger(R.integer.poi_selected_circle_radius)
        val request = Glide.with(context).asBitmap().load(url).transform(CircleCrop()).submit(size, size)
        poiWrapper.highlightedBitmap = withContext(Dispatchers.IO) {
            try {
                request.get()
            } catch (e: Exception) {
                Log.e(TAG, "loadPoiImageBitmap: $url", e)
                null
            }
        }
    }

    /**
     * Shows the image at the url in the view, with the spinner until it has loaded or failed.
     */
    fun loadImage(context: Context, url: String?, imageView: ImageView, spinner: ProgressBar) {
        spinner.visibility = View.VISIBLE
        Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                spinner.visibility = View.GONE
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                spinner.visibility = View.GONE
                return false
            }
        }).into(imageView)
    }

    /**
     * Shows the image at the url cut to a circle, with the placeholder while it loads and the error image when it
     * fails.
     */
    fun loadRoundedImage(context: Context, url: String?, imageView: ImageView, placeholder: Drawable?, errorResId: Int) {
        Glide.with(context).load(url).placeholder(placeholder).error(errorResId).transform(CircleCrop()).into(imageView)
    }

    /**
     * Shows the marker icon itself where the POI has no picture.
     */
    fun loadDefaultImage(context: Context, drawable: Pair<String, Drawable?>, imageView: ImageView) {
        Glide.with(context).load(drawable.second).into(imageView)
    }

    fun loadDrawable(context: Context, id: String): Pair<String?, Drawable?> =
            io.te2.poi.util.ImageUtils.loadDrawable(context, id)

    fun drawableToBitmap(drawable: Drawable): Bitmap = com.renvodex.te2.core.util.ImageUtils.drawableToBitmap(drawable)
}
