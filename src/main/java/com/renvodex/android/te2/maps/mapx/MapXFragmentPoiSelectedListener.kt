/*
 * Reacts to POI selection on the map view: it records the selection in the view model, hides the
 * recenter button, shows or hides the peek panel, refreshes the wait-time banner, and then selects
 * the POI again once its image has loaded.
 */
package com.renvodex.android.te2.maps.mapx

import androidx.lifecycle.lifecycleScope
import com.renvodex.android.te2.maps.R
import com.renvodex.android.te2.maps.poi.MapPoiWrapper
import com.renvodex.android.te2.maps.util.ImageUtils
import com.renvodex.android.te2.maps.view.MapView
import kotlinx.coroutines.launch

class MapXFragmentPoiSelectedListener(private val mapView: MapView,
                                      private val fragment: MapXFragment
) : MapView.OnPoiSelectedListener {

    override fun onPoiSelected(selectedPoi: MapPoiWrapper?) {
        fragment.mapsModuleViewModel.setSelectedPoi(selectedPoi)
        fragment.hideRecenterFAB()
        if (selectedPoi != null) {
            fragment.showPoiPeek(selectedPoi)
        } else {
            fragment.hidePoiPeek()
        }
        fragment.poiModuleViewModel.updateWaitTimeBannerMessage()

        // Runs in the fragment's lifecycle scope, so the work is cancelled when that lifecycle
        // ends.
        fragment.lifecycleScope.launch {
            ImageUtils.loadPoiImageBitmap(fragment, selectedPoi)
            // Reselect the POI once its image bitmap has been loaded
            mapView.findViewById<MapView>(R.id.mapView).setSelectedPoi(selectedPoi)
        }
    }
}
