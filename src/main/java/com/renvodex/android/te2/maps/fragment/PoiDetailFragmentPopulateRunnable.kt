/*
 * Fills the POI detail header from a POI: loads the hero image or sets an error content
 * description, sets the name and description text, and then defers building the tag views until
 * the tag container has been laid out and has a real width.
 */
package com.renvodex.android.te2.maps.fragment

import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import com.renvodex.android.te2.maps.R
import com.renvodex.android.te2.maps.util.ImageUtils
import com.renvodex.te2.core.model.Poi

internal class PoiDetailFragmentPopulateRunnable (private val activity: FragmentActivity, private val fragment: PoiDetailFragment, private val poi: Poi) : Runnable {
    override fun run() {
        val url = poi.image?.url
        val contentDescription = poi.image?.contentDescription
        // A missing image and an image with a null or empty URL both end with the same error
        // content description and no image load.
        if (poi.image != null) {
            if (!url.isNullOrEmpty()) {
                // The spinner view is passed with the image view so the loader can handle the
                // loading indicator.
                ImageUtils.loadImage(activity, url, fragment.heroImageView, fragment.loadingSpinnerPoiImage)
                fragment.heroImageView.contentDescription = contentDescription
            } else {
                fragment.heroImageView.contentDescription = fragment.getString(R.string.poi_detail_error_image_content_description)
            }
        } else {
            fragment.heroImageView.contentDescription = fragment.getString(R.string.poi_detail_error_image_content_description)
        }
        fragment.nameTextView.text = poi.name
        fragment.descriptionTextView.text = poi.description

        // Before layout the container width can be 0, so the width-dependent tag views are only
        // added from a global layout callback.
        fragment.tagContainerLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the tags are added once; adding views causes further layout
                // passes that would otherwise call this again.
                fragment.tagContainerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                fragment.addTagViews(fragment.tagContainerLayout, fragment.tagContainerLayout.width)
            }
        })
    }
}
