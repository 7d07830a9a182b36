/*
 * Fills a full-width popup with one POI's icon, name and up to two tags as soon as it is built.
 * The icon comes from the sticker if there is one, then the POI image URL, then the default marker
 * image, and the marker drawable serves as placeholder. When ride status is shown, a leading
 * status tag that carries a value is removed before the tags are shown. Closing tells the listener
 * first and then dismisses the window, and each build reports a "POIWalking" analytics screen.
 */
package com.renvodex.android.te2.maps.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.renvodex.android.te2.maps.R
import com.renvodex.android.te2.maps.dataprovider.MapsDataProvider
import com.renvodex.android.te2.maps.util.ImageUtils
import io.te2.poi.util.TagUtil
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Tag

import io.te2.poi.PoiModuleViewModel
import io.te2.poi.view.CustomTagView

class WalkingDirectionsPopupWindow(
    internal var context: Context,
    contentView: View,
    val poi: Poi,
    internal var listener: WalkingDirectionsPopupWindowListener?,
    internal var mapsDataProvider: MapsDataProvider,
    internal var poiModuleViewModel: PoiModuleViewModel
) : PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    private val closeImageButton: ImageButton = contentView.findViewById(R.id.exit_image_button)
    private val poiIconImageView: ImageView = contentView.findViewById(R.id.poi_icon_image_view)
    private val poiTitleTextView: TextView = contentView.findViewById(R.id.poi_title_text_view)
    private val firstCustomTagView: CustomTagView = contentView.findViewById(R.id.poi_first_custom_tag_view)
    private val secondCustomTagView: CustomTagView = contentView.findViewById(R.id.poi_second_custom_tag_view)

    init {
        initializeView()
    }

    private fun initializeView() {
        closeImageButton.setOnClickListener {
            listener?.onPopupWindowClosed()
            dismiss()
        }
        // With no marker icon, an empty id is passed. The second element of the returned pair
        // serves as the placeholder and error image for every image load below.
        val poiMarkerIcon = mapsDataProvider.loadDrawable(poi.markerIcon?.id
                ?: "")
        //Place Sticker icon if it isn't null
        if (poi.sticker != null) {
            // A sticker takes priority even when the POI also has an image URL.
            ImageUtils.loadRoundedImage(
                context,
                poi.sticker?.image?.url,
                poiIconImageView,
                poiMarkerIcon.second as Drawable,
                R.drawable.custom_tag_circle
            )
        } else {
            //place the POI image instead of the placeholder
            if (poi.image != null && !TextUtils.isEmpty(poi.image?.url)) {
                ImageUtils.loadRoundedImage(
                        context,
                        poi.image?.url,
                        poiIconImageView,
                        poiMarkerIcon.second as Drawable,
                        R.drawable.custom_tag_circle
                )
            } else if (!poi.image?.url.isNullOrEmpty()) {
                //place the POI image url instead of placeholder
                ImageUtils.loadRoundedImage(
                        context,
                        poi.image?.url,
                        poiIconImageView,
                        poiMarkerIcon.second as Drawable?,
                        R.drawable.custom_tag_circle
                )
            } else {
                // This runs only when there is no sticker and no usable image URL.
                ImageUtils.loadDefaultImage(context, poiMarkerIcon, poiIconImageView)
            }
        }

        poiTitleTextView.text = poi.name
        // `poi.tags` must not be null, or this line throws. The returned list is changed in place
        // below.
        var poiTags: MutableList<Tag> = TagUtil.buildPreferredTags(poi.tags!!)
        val shouldShowRideStatus = poiModuleViewModel.shouldShowRideStatus()
        //check for shouldShowRideStatus
        if (shouldShowRideStatus && poiTags.isNotEmpty()) {
            // For example, if the first tag's label matches the `closed` string in any letter case
            // and it has a `valueLabel`, it is removed, so the second and third tags fill the two
            // views.
            val firstTag = poiTags[0]

            // Drop the first tag when it is a wait time, closed or sorry label that carries a value
            if ((firstTag?.label.equals(context.getString(R.string.wait_time), ignoreCase = true)
                            || firstTag?.label.equals(context.getString(R.string.closed), ignoreCase = true)
                            || firstTag?.label.equals(context.getString(R.string.sorry), ignoreCase = true))
                    && firstTag?.valueLabel != null) {
                poiTags.removeAt(0)
            }
        }
        // With no tags, both tag views keep their layout defaults. With one tag, only the second
        // view keeps its defaults.
        if (poiTags.size > 0) {
            firstCustomTagView.setTagContent(poiTags[0])
            if (poiTags.size > 1) {
                secondCustomTagView.setTagContent(poiTags[1])
            }
        }
        poiModuleViewModel.firebaseAnalyticsScreen("POIWalking")
    }

    /**
     * Called before the window dismisses itself when the close button is tapped.
     */
    interface WalkingDirectionsPopupWindowListener {
        fun onPopupWindowClosed()
    }
}
