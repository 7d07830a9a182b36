/*
 * Downloads every image named by the takeover themes into Glide's cache on a background thread,
 * then records in default shared preferences whether all of them succeeded. For each theme,
 * doInBackground fetches the nav bar logo, sprite, post-animation logo, navigation icons and home
 * tiles, in that order, each at a fixed size. After the first failure, no further downloads start,
 * but the loops still run to the end. onPostExecute then stores the single result under
 * "takeoverFileFetchSuccess".
 */
package io.te2.defaults.takeover

import android.os.AsyncTask
import android.preference.PreferenceManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.renvodex.te2.core.util.ImageUtils

import io.te2.defaults.BaseApplication
import io.te2.defaults.takeover.model.TakeoverData

internal class TakeoverFileCacheTask : AsyncTask<TakeoverData, Void, Boolean>() {

    /**
     * Read once per task. Multi-venue apps request the nav bar logo at 240x240 instead of 264x144.
     */
    private val isMultiVenueApp = BaseApplication.getInstance().isMultiVenue

    override fun doInBackground(vararg takeovers: TakeoverData): Boolean {
        var isSuccess = true
        for (takeoverData in takeovers) {
            val themes = takeoverData.themes
            if (themes == null || themes.isEmpty()) continue
            for ((_, themeTokens) in themes) { // for each theme
                // Each step runs only while every earlier download has succeeded, so one failure
                // makes the whole task report false.
                if (isSuccess) {
                    isSuccess =
                        if (isMultiVenueApp) cacheFileWithGlide(themeTokens.navBarLogo, 240, 240)
                        else cacheFileWithGlide(themeTokens.navBarLogo, 264, 144)
                }

                if (isSuccess) isSuccess = cacheFileWithGlide(themeTokens.animationMeta.spriteURL, 88, 66)

                if (isSuccess) isSuccess = cacheFileWithGlide(themeTokens.animationMeta.postAnimationLogoURL, 264, 144)

                if (isSuccess) {
                    if (themeTokens.navigationIcons != null && themeTokens.navigationIcons.size > 0) {
                        for ((_, value) in themeTokens.navigationIcons) {
                            if (isSuccess) isSuccess = cacheFileWithGlide(value, 72, 72)
                        }
                    }
                }

                if (isSuccess) {
                    if (themeTokens.homeTiles != null && themeTokens.homeTiles.size > 0) {
                        // This loop walks homeTiles, caching each tile image at tile size.
                        for ((_, value) in themeTokens.homeTiles) {
                            if (isSuccess) isSuccess = cacheFileWithGlide(value, 312, 216)
                        }
                    }
                }
            } // end for each theme
        } // end for each data
        // This is true when no data is passed or no theme has entries.
        return isSuccess
    }

    public override fun onPostExecute(isSuccess: Boolean?) {
        val editor = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance().applicationContext).edit()
        // Unboxing with !! assumes doInBackground's non-null Boolean reaches this method.
        editor.putBoolean("takeoverFileFetchSuccess", isSuccess!!).apply()
        editor.commit()
    }

    /**
     * Blocks the calling thread until Glide finishes downloading, so this method must only run off
     * the main thread. It returns false for an empty path and for any exception from the download.
     * An empty path therefore counts as a failure and stops the remaining images.
     */
    private fun cacheFileWithGlide(imageRelativeURL: String, width: Int, height: Int): Boolean {
        val context = BaseApplication.getInstance().applicationContext
        var isSuccess = false

        if (imageRelativeURL.isNotEmpty()) {
            val future = Glide.with(context)
                    .load(ImageUtils.getFullThumborURL(imageRelativeURL, width, height))
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            try {
                future.get()
                isSuccess = true
            } catch (ignore: Exception) {
            }

        }
        return isSuccess
    }
}
