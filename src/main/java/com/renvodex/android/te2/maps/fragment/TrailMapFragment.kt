/*
 * Shows the trail map image in a MapView, using a view model shared with the host activity.
 * onViewCreated looks up and styles the view, and because it runs before onActivityCreated, the
 * view is ready before any URLs arrive. onActivityCreated observes the trail map URLs and then
 * asks the view model to fetch them; each delivered MapUrls sets the full image and its optional
 * preview on the view.
 */
package com.renvodex.android.te2.maps.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.renvodex.android.te2.maps.MapsModuleViewModel
import com.renvodex.android.te2.maps.R
import com.renvodex.android.te2.maps.view.MapUrls
import com.renvodex.android.te2.maps.view.MapView

class TrailMapFragment : Fragment(R.layout.fragment_trail_map) {

    companion object {

        const val TAG = "TrailMapFragment"

        fun newInstance(): TrailMapFragment {
            return TrailMapFragment()
                    .apply {
                        this.arguments = Bundle()
                    }
        }
    }

    private val mapsModuleViewModel: MapsModuleViewModel by activityViewModels()

    private lateinit var mapView: MapView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mapView = requireView().findViewById<MapView>(R.id.map_view)
                .apply {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.colorMapBackground))
                    setMinimumTileDpi(320)
                }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to the view lifecycle, so updates stop reaching mapView once the view is destroyed.
        mapsModuleViewModel.trailMapImageUrlsLiveData.observe(viewLifecycleOwner, mMapUrlsObserver)

        // Fetch the trail map image; the URLs are delivered to the observer above.
        mapsModuleViewModel.fetchTrailMapImageLiveData()
    }

    private fun updateMapImage(mapImageUri: String, mapImagePreviewUri: String?) {
        Log.d(TAG, "_xxx_updateMapImage: ")
        mapView.setImage(mapImageUri, mapImagePreviewUri)
    }

    /**
     * A null delivery is ignored; the preview URL may be null and is passed on as is.
     */
    private val mMapUrlsObserver = Observer<MapUrls> { urls ->
        if (urls != null) updateMapImage(urls.mapImageUrl, urls.mapImagePreviewUrl)
    }

}
