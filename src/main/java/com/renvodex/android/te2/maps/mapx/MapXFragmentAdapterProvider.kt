/*
 * Builds the fragment's POI list adapter with an empty list, sends item taps to the fragment's POI
 * details screen, and works out each row's distance from the maps module's last known location.
 */
package com.renvodex.android.te2.maps.mapx

import com.renvodex.te2.core.glide.GlideApp
import com.renvodex.te2.core.model.Poi
import io.te2.poi.adapter.PoiListAdapter
import io.te2.poi.util.distanceFrom

internal class MapXFragmentAdapterProvider(private val fragment: MapXFragment) : () -> PoiListAdapter {
    override fun invoke(): PoiListAdapter {
        val adapter = PoiListAdapter(emptyList(), object : PoiListAdapter.PoiListListener {
            override fun poiItemSelected(poi: Poi) {
                fragment.goToPoiDetails(poi)
            }
        },
                fragment.poiModuleViewModel.getPoiDataProvider(),
                GlideApp.with(fragment.requireActivity()),
                fragment.poiModuleViewModel.shouldShowRideStatus()
        )
        // Returns null, so no distance is given, when the maps module or its location value is
        // missing.
        adapter.distanceProvider = distance@{ poi ->
            val lastLocation = fragment.mapsModule?.locationLiveData?.value ?: return@distance null
            poi.distanceFrom(lastLocation)
        }
        return adapter
    }
}
