/*
 * Reacts to each wait-time banner text by showing or hiding the wait-time views and the walk
 * button on the POI detail fragment. It does nothing while the fragment has no context. In the
 * show branch it also resets the banner's click handler and, via lastMessage, reports the banner
 * as shown once for each new distinct text.
 */
package com.renvodex.android.te2.maps.fragment

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.renvodex.android.te2.maps.util.WaitTimeUtils

class PoiDetailFragmentWaitTimeBannerObserver (private val fragment: PoiDetailFragment) : Observer<String?> {
    /**
     * The last wait-time text for which the banner-shown event was sent.
     */
    var lastMessage = ""

    override fun onChanged(it: String?) {
        // if the text is set, show the time updated text view
        val context = fragment.context
        if (context != null) {
            // The views are hidden when any of these holds: the text is null or empty, the POI has
            // no wait times, or shouldShowWaitTimes() returns true.
            if (it == null || TextUtils.isEmpty(it) || !WaitTimeUtils.poiHasWaitTimes(fragment.mPoi) || fragment.mMapsModuleViewModel.shouldShowWaitTimes()) {
                // hide the view that gives the message saying the time has been updated
                if (fragment.waitTimesUpdatedTextView != null) {
                    fragment.waitTimesUpdatedTextView?.visibility = View.GONE

                    fragment.waitTimesTextView.visibility = View.GONE
                    // if in venue, show walk fab, else hide walk fab
                    if (fragment.mMapsModuleViewModel.isInVenue() && WaitTimeUtils.isLocationTurnedOn(context))
                        // In this branch the argument is true only when the POI has wait times and
                        // shouldShowWaitTimes() is false, which means the text was null or empty.
                        fragment.setWalkFABAnchorId(WaitTimeUtils.poiHasWaitTimes(fragment.mPoi) && !fragment.mMapsModuleViewModel.shouldShowWaitTimes()) else {
                        fragment.walkFAB.hide()
                        fragment.walkTimeTextView.visibility = View.GONE
                    }
                }
            } else {
                fragment.waitTimesUpdatedTextView?.visibility = View.VISIBLE
                fragment.waitTimesTextView.text = it
                fragment.waitTimesTextView.visibility = View.VISIBLE
                // A new listener replaces the previous one on each non-empty update.
                fragment.waitTimesTextView.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (fragment.moduleListener != null) {
                            // Sends the location check to the module listener, tagged
                            // "POIDetails", when the fragment has an activity. Otherwise it posts
                            // to the view model.
                            fragment.activity?.let{activity ->  fragment.moduleListener?.locationCheck(activity, "POIDetails")}

                        } else {
                            fragment.poiDetailViewModel.updateLocationCheckLiveData()
                        }
                    }

                })
                // Show the walk FAB
                if (fragment.mMapsModuleViewModel.isInVenue() && WaitTimeUtils.isLocationTurnedOn(context))
                    // Here the anchor choice depends only on whether the user is signed out.
                    fragment.setWalkFABAnchorId(!fragment.mMapsModuleViewModel.isUserSignedIn()) else {
                    fragment.walkFAB.hide()
                    fragment.walkTimeTextView.visibility = View.GONE
                }
                // Example: if "10 min" arrives twice, only the first notifies. Hiding does not
                // reset lastMessage, so "10 min" coming back after an empty update does not notify
                // again.
                if (lastMessage != it) {
                    fragment.poiModuleViewModel.notifyRightWaitTimeBannerShown("POIDetails")
                    lastMessage = it
                }
            }
        }
    }
}
