package com.renvodex.android.te2.maps.fragment

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.renvodex.android.te2.maps.MapsModuleViewModel
import com.renvodex.te2.core.model.Poi

import io.te2.poi.fragment.PoiListFragment

class MapPoiListFragment : PoiListFragment() {

    private var mapsModuleViewModel: MapsModuleViewModel? = null

    /**
     * The view model is scoped to the activity, so selections reach the same instance other maps
     * screens use.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no attached activity the view model stays null and selections are not forwarded.
        activity?.let {
            mapsModuleViewModel = ViewModelProviders.of(it).get(MapsModuleViewModel::class.java)
        }
    }

    /**
     * The base list handles the selection first, then the shared view model is told.
     */
    override fun poiItemSelected(poi: Poi) {
        super.poiItemSelected(poi)
        mapsModuleViewModel?.onPoiItemSelected(poi)
    }

    companion object {
        const val TAG = "MapPoiListFragment"

        /**
         * Creates an instance of POI list fragment that displays wait time by default
         * Consumers can use this to not indicate [waitTimesEnabledInVenue]
         */
        fun newInstance(): MapPoiListFragment = MapPoiListFragment().apply { setAdditionalArguments(true) }

        /**
         * Creates an instance of POI list fragment that displays wait time by default
         * Consumers can use this to either display or hide wait time.
         */
        fun newInstance(waitTimesEnabledInVenue: Boolean): MapPoiListFragment = MapPoiListFragment().apply { setAdditionalArguments(waitTimesEnabledInVenue) }

        /**
         * Creates an instance of POI list fragment that displays wait time by default
         * Consumers can use this to either display or hide wait time.
         */
        fun newInstance(waitTimesEnabledInVenue: Boolean, isFromSearch: Boolean): MapPoiListFragment = MapPoiListFragment().apply { setAdditionalArguments(waitTimesEnabledInVenue, isFromSearch) }
    }
}
