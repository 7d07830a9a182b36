/*
 * Shows, hides and fills the POI list's wait-time banner from the view model's banner message. It
 * reports a banner-shown event only when the message text changes.
 */
package io.te2.poi.fragment

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import io.te2.poi.fragment.PoiListFragment.Companion.SCREEN_POI_LIST

class WaitTimeBannerMessageObserver(private val fragment: PoiListFragment) : Observer<String?> {

    var lastMessage: String = ""

    override fun onChanged(waitTimeBannerMessage: String?) {
        // The banner is hidden for a null or empty message, in dining mode, or unless
        // isMapsViewShowing is exactly false. A missing view model also hides it.
        if (waitTimeBannerMessage.isNullOrEmpty() || fragment.mIsDining || fragment.poiModuleViewModel?.isMapsViewShowing != false) {
            fragment.waitTimesTextView.visibility = View.GONE
        } else {
            fragment.waitTimesTextView.text = waitTimeBannerMessage
            fragment.waitTimesTextView.visibility = View.VISIBLE
            fragment.waitTimesTextView.setOnClickListener {
                // Clicks run the location check only while the fragment is added and visible.
                if (fragment.isAdded && fragment.isVisible) {
                    fragment.poiModuleViewModel?.locationCheck(fragment.activity, SCREEN_POI_LIST)
                }
            }
            // A repeated identical message re-binds the click listener but is not reported again.
            if (lastMessage != waitTimeBannerMessage) {
                fragment.poiModuleViewModel?.notifyRightWaitTimeBannerShown(SCREEN_POI_LIST)
                lastMessage = waitTimeBannerMessage
            }
        }
    }
}
