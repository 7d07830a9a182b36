/*
 * Handles a tap on a tag's call-to-action by passing the POI and tag to the fragment's module
 * listener when one is set, or else posting them to the detail view model's LiveData.
 */
package com.renvodex.android.te2.maps.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.core.util.Pair
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Tag

internal class PoiDetailFragmentPopulateClickListener (private val tag: Tag, private val fragment: PoiDetailFragment, private val inflater: LayoutInflater, private val poi: Poi) : View.OnClickListener {
    override fun onClick(v: View) {
        // container view id, or -1 when none is set
        val viewId = fragment.containerViewId ?: -1
        // If the fragment has no activity, neither path runs, including the LiveData path, which
        // does not use the fragment manager.
        fragment.activity?.supportFragmentManager?.let { supportFragmentManager ->
            if (fragment.moduleListener != null) {
                fragment.moduleListener?.callToActionClicked(poi, tag, viewId, supportFragmentManager)
            } else {
                fragment.poiDetailViewModel.updatePoiDetailsCallToActionClickedLiveData(Pair(poi, tag))
            }
        }
    }
}
