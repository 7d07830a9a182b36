/*
 * Callbacks the maps module raises to its host for category and subfilter changes, page views,
 * searches, POI peeks, call-to-action taps and back presses.
 */
package io.te2.poi

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.renvodex.te2.core.model.Category
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Tag

interface MapsModuleListener {
  fun onCategorySelected(category: Category)
  fun onCategoryUnselected()
  fun onSubfilterSelected(category: Category)
  fun mapPageViewed()
  fun mapPageLeft()
  fun poiListPageViewed()
  fun poiDetailsPageViewed(poi: Poi)
  fun onPoiSearchTermEntered(searchTerm: String)
  /**
   * Hands the host the tapped POI and tag, along with a container id and fragment manager.
   */
  fun callToActionClicked(poi: Poi, tag: Tag, containerViewId: Int, supportFragmentManager: FragmentManager)
  fun onMapsSearchOpen()
  fun onPoiPeekViewed(poi: Poi)
  fun onEventsBackPressed()
  fun locationCheck(activity: Activity, labelAnalytics: String)
  fun handleCTAFastTrackSelected(rideId: String)
}
