package io.te2.poi.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.renvodex.te2.core.glide.GlideRequests
import io.te2.poi.R

/**
 * Images of the POI lists: a POI's marker icon as a drawable, and its picture cut to a circle.
 */
object ImageUtils {

    /**
     * The marker icon named by the id (its drawable "ic_<id>_24", as the map names its icons), keyed by the id; the
     * generic marker when the app has no such drawable.
     */
    @JvmStatic
    fun loadDrawable(context: Context, id: String?): Pair<String?, Drawable?> {
        var name = id.orEmpty().replace("-", "_").substringAfterLast("/").substringBefore("@").substringBefore(".")
        if (!name.startsWith("ic_") && !name.startsWith("lic")) name = "ic_$name"
        if (!name.endsWith("_24")) name += "_24"
        val resId = context.resources.getIdentifier(name, "drawable", context.packageName).takeIf { it != 0 }
                ?: R.drawable.ic_marker_24
        return Pair(id, ContextCompat.getDrawable(context, resId))
    }

    /**
     * Shows the image at the url cut to a circle, with the placeholder while it loads and the error image when it
     * fails.
     */
    @JvmStatic
    fun loadRoundedImage(imageView: ImageView, url: String?, placeholder: Drawable?, errorResId: Int) {
        Glide.with(imageView.context).load(url).placeholder(placeholder).error(errorResId).transform(CircleCrop())
                .into(imageView)
    }

    @JvmStatic
    fun loadRoundedImage(context: Context?, url: String?, imageView: ImageView, placeholderResId: Int) =
            com.renvodex.te2.core.util.ImageUtils.loadRoundedImage(context, url, imageView, placeholderResId)

    /**
     * Shows the marker icon itself where the POI has no picture.
     */
    @JvmStatic
    fun loadDefaultImage(glide: GlideRequests, drawable: Pair<String?, Drawable?>, imageView: ImageView) {
        glide.load(drawable.second).into(imageView)
    }
}
