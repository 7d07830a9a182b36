package com.renvodex.android.te2.maps.fragment

import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renvodex.android.te2.maps.MapsModule
import com.renvodex.android.te2.maps.MapsModuleViewModel
import com.renvodex.android.te2.maps.R
import com.renvodex.android.te2.maps.activity.WalkingDirectionsActivity
import com.renvodex.android.te2.maps.dataprovider.MapsDataProvider
import com.renvodex.android.te2.maps.poi.MapPoiWrapper
import com.renvodex.android.te2.maps.util.ImageUtils
import com.renvodex.android.te2.maps.view.MapUrls
import com.renvodex.android.te2.maps.view.MapView
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Position
import io.te2.poi.LocationUpdateListener
import kotlinx.coroutines.launch

class Te2MapFragment : Fragment(R.layout.fragment_te2_map), LocationUpdateListener, MapView.OnPoiSelectedListener {

    lateinit var mapView: MapView

    private var mapsDataProvider: MapsDataProvider? = null

    private lateinit var mMapsModuleViewModel: MapsModuleViewModel

    private var mCircleRequestOptions: RequestOptions? = null

    private var mRequestManager: RequestManager? = null

    private var mPoiWrapper: MapPoiWrapper? = null

    private var mLastPosition: Position? = null

    private var mShouldRecenterMap: Boolean = false

    private var mapState: ImageViewState? = null

    private var mapImageUri: String? = null

    private var mapImagePreviewUri: String? = null

    var recenterFab: FloatingActionButton? = null

    /** Flag to indicate user position. We should only move the map to user position on the first location update */
    private var isFirstTE2Loading: Boolean = false

    private var isMapsModuleFirstLoading: Boolean = false


    var listener: Te2MapFragmentListener? = null
    var isMapIsReady: Boolean = false


    var recenterFabEnabled: Boolean = true

    var mLastVenueZoom: MutableMap<String, Float> = HashMap()

    var mLastPositionMap: MutableMap<String, PointF> = HashMap()

    private var mParentListener2: OnChildFragmentInteractionListener2? = null

    /**
     * Block for handling information in the communication between TE2 Map Fragment and Parent Fragment( TE2 Fragment)
     */
    interface OnChildFragmentInteractionListener2 {
        fun messageFromPoiChildToParent2()
    }

    interface Te2MapFragmentListener {
        fun rememberLastLocation(
            lastVenueZoom: Map<String, Float>,
            lastPosition: Map<String, PointF>
        )

        fun isNotFirst()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment is optional. If one exists, it must implement
        // OnChildFragmentInteractionListener2, or attaching fails with IllegalArgumentException.
        if (parentFragment != null) {
            if (parentFragment !is OnChildFragmentInteractionListener2) {
                throw IllegalArgumentException("The parent fragment must implement OnChildFragmentInteractionListener")
            } else {
                mParentListener2 = parentFragment as OnChildFragmentInteractionListener2?
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mapView = requireView().findViewById<MapView>(R.id.map_view)
        mapView.setBackgroundColor(ContextCompat.getColor(mapView.context, R.color.colorMapBackground))
        mapView.setOnPoiSelectedListener(listener = this)

        // Hide the loading layout once the map is ready
        mapView.mapReadyLiveData.observe(viewLifecycleOwner, {
            val loadingLayout = requireView().findViewById<LinearLayout>(R.id.map_loading_container)
            loadingLayout.visibility = View.GONE
        })

        // Set the minimum tile DPI
        mapView.setMinimumTileDpi(320)

        recenterFab = requireView().findViewById(R.id.recenter_map_view_fab)
        recenterFab!!.setOnClickListener {
            // Centers the map to User Location in view
            mapView.centerMapToCurrentPositionFab(true)
        }

        // The property is assigned only after setup, so mapView must not be read by other members
        // before onViewCreated finishes.
        this.mapView = mapView
        // The parent is notified after the map view is stored, so it can safely use mapView.
        mParentListener2?.messageFromPoiChildToParent2()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initGlideIfNull()

        // Get the view model
        val viewModel =
            ViewModelProviders.of(context as FragmentActivity).get(MapsModuleViewModel::class.java)
        mapsDataProvider = viewModel.mapsDataProvider

        // Register a listener to remember the last position of the map
        mapView.setOnMapMovedListener(object : MapView.OnMapMovedListener {
            override fun onMapMoved(
                currentLocationCentered: Boolean,
                lastZoomScale: Float,
                lastPosition: PointF?
            ) {
                val venueId = viewModel.mapsDataProvider.currentVenueId
                // The map-moved callback only records a venue's zoom and center when the venue id
                // is non-empty and a center is given. Otherwise nothing is stored, but the
                // recenter button can still change.
                if (venueId != null && venueId.isNotEmpty() && lastPosition != null) {
                    mLastVenueZoom[venueId] = lastZoomScale
                    mLastPositionMap[venueId] = lastPosition
                    listener?.rememberLastLocation(mLastVenueZoom, mLastPositionMap)
                }
                // Show or hide the recenter fab if needed
                if (recenterFabEnabled) {
                    if (currentLocationCentered) {
                        recenterFab?.hide()
                    } else {
                        recenterFab?.show()
                    }
                }
            }
        })

        viewModel.highlightedPoiLiveData.observe(viewLifecycleOwner, mHighlightedPoiObserver)


        viewModel.selectedPoiLiveData.observe(viewLifecycleOwner, mSelectedMapPoiWrapperObserver)


        viewModel.fetchMapImageLiveData().observe(viewLifecycleOwner, mMapUrlsObserver)

        viewModel.currentLocationLiveData.observe(viewLifecycleOwner, mUserPositionObserver)

        // Save a copy for state management
        mMapsModuleViewModel = viewModel
    }

    /*
        Updates the map image.
     */
    private fun updateMapImage(mapImageUri: String?, mapImagePreviewUri: String?) {
        Log.d(TAG, "_xxx_updateMapImage: ")
        this.mapImageUri = mapImageUri
        this.mapImagePreviewUri = mapImagePreviewUri
        // Both URIs are unwrapped with !!, so callers must pass non-null values. The onStart and
        // observer paths check for null before calling.
        mapView.setImage(mapImageUri!!, mapImagePreviewUri!!)
        // The readiness observer is re-registered each time the image is updated, and onStart
        // updates the image again. The observer sets the ready flag and may recenter when
        // remembered zoom and position maps are non-empty.
        mapView.mapReadyLiveData.removeObserver(mMapReadyObserver)
        mapView.mapReadyLiveData.observe(viewLifecycleOwner, mMapReadyObserver)
    }

    private val mMapReadyObserver = Observer<Unit> {
        isMapIsReady = true
        // If there was a previous location and zoom, center at the user location
        if (mLastPositionMap.isNotEmpty() && mLastVenueZoom.isNotEmpty()) {
            //  Center map on user current location
            mapView.centerMapToCurrentPositionFab(true)
        }
    }

    /**
     * Updates the orientation in the Tech Enhanced Map.
     *
     * @param orientationInRadians a float value in radians
     */
    override fun onOrientationUpdate(orientationInRadians: Float) {
        // Update the current position orientation on the Map
        mapView.setCurrentPositionOrientation(orientationInRadians)


    }

    /**
     * Update the user current location in the map view.
     *
     * @param position the current position
     */
    override fun onLocationUpdate(position: Position?) {
        mLastPosition = position

        // Update the user position in the view model
        if (position != null && position.x >= 0 && position.x <= 1 && position.y >= 0 && position.y <= 1) {

            mMapsModuleViewModel.updateUserPosition(position)

            // Centering waits for the map to be ready. Updates that arrive before the map image
            // loads are only stored in the view model and never center the map.
            if (isMapIsReady) {
                if (isMapsModuleFirstLoading) {
                    isMapsModuleFirstLoading = false
                    listener?.isNotFirst()
                    // The centering is posted to the view so it runs after the current layout
                    // pass, once the map view has its size.
                    mapView.post {
                        // Center map on user current location
                        mapView.centerMapToCurrentPositionFab(true)
                    }
                } else if (isFirstTE2Loading) {
                    // This clears the module flag, not isFirstTE2Loading. The TE2 flag is cleared
                    // a few lines below, after the centering is scheduled.
                    isMapsModuleFirstLoading = false
                    listener?.isNotFirst()
                    // Do not center if we are in walking directions activity
                    val simpleName = activity?.javaClass?.simpleName
                    // The activity is compared by simple class name. Any activity whose simple
                    // name matches the walking directions activity will skip auto-centering.
                    if (simpleName != WalkingDirectionsActivity::class.java.simpleName) {
                        mapView.post {
                            // Center map on user current location
                            mapView.centerMapToCurrentPositionFab(true)
                        }
                    }
                    isFirstTE2Loading = false
                }
            }

        } else {

            if (isMapIsReady) {
                if (isMapsModuleFirstLoading) {
                    isMapsModuleFirstLoading = false
                    listener?.isNotFirst()
                    mapView.post {
                        // mapsDataProvider is set in onActivityCreated. The forced unwrap assumes
                        // no location update arrives before that.
                        mapView.centerMapToCurrentPosition(
                            true,
                            mLastPositionMap,
                            mLastVenueZoom,
                            mapsDataProvider!!.currentVenueId
                        )
                        // Clear the current position
                        mapView.currentPosition = null
                    }
                } else if (isFirstTE2Loading) { // no valid location available
                    mapView.post {
                        mapView.centerMapToCurrentPosition(
                            true,
                            mLastPositionMap,
                            mLastVenueZoom,
                            mapsDataProvider!!.currentVenueId
                        )
                    }
                    // The first-load flag is reset here, so each resume gets at most one automatic
                    // recenter from location updates.
                    isFirstTE2Loading = false
                }
            }

        }
    }


    override fun onLocationTurnedOn() {
    }

    override fun onLocationTurnedOff() {
    }


    fun showWalkingPathForPoi(walkingPath: List<Position>) {
        mapView.post {
            if (mapView.isMapReady) {
                mapView.showWalkingPath(walkingPath)
            } else {
                // When the map is not ready yet, the walking path is drawn by a readiness observer
                // tied to the view lifecycle, so it stops if the view is destroyed.
                mapView.mapReadyLiveData.observe(viewLifecycleOwner, Observer<Unit> {
                    mapView.showWalkingPath(walkingPath)
                })
            }
        }
    }

    /**
     * When a POI is clicked call this to move the map to the poi and display its info
     *
     * @param poi poi to be selected
     */
    fun selectPoi(poi: Poi) {
        val poiWrapper = MapPoiWrapper(poi)

        // If the POI has a markerIcon then load it as the drawable
        if (poi.markerIcon != null) {
            // Load the drawable from the assets particular for this venueId
            poiWrapper.drawable = poi.markerIcon?.id?.let { mapsDataProvider?.loadDrawable(it) }
        }

        // The walking path request is issued before the selection is published.
        mMapsModuleViewModel.onPoiWalkingPath(poi)
        mMapsModuleViewModel.setSelectedPoi(poiWrapper)
    }

    /**
     * When a POI is clicked call this to move the map to the poi and display its info
     *
     * @param poiWrapper poi to be selected
     */
    private fun selectPoiWrapper(poiWrapper: MapPoiWrapper) {
        mPoiWrapper = poiWrapper
        mMapsModuleViewModel.setSelectedPoi(poiWrapper)
    }

    override fun onPoiSelected(selectedPoi: MapPoiWrapper?) {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            MapsModule.getInstance()?.mapIsVisible = true
        } else {
            MapsModule.getInstance()?.mapIsVisible = false
        }
    }

    override fun onStart() {
        super.onStart()

        // The map recenters on start only when a highlighted POI exists and recentering has not
        // been cancelled. Any highlighted-POI emission clears mShouldRecenterMap.
        if (mMapsModuleViewModel.highlightedPoiLiveData.value != null && mShouldRecenterMap) {
            mapView.recenterMap()
        }

        val lastPosition = mLastPosition
        if (lastPosition != null) {
            // The last known position is replayed through a posted message, so it runs after
            // onStart returns instead of during it.
            val handler = Handler()
            handler.post { onLocationUpdate(lastPosition) }
        }

        if (mPoiWrapper != null) {
            selectPoiWrapper(mPoiWrapper!!)
        }

        // This restores the scale and center captured in onStop. It applies before the image is
        // reloaded below.
        if (mapState != null) {
            mapView.setScaleAndCenter(mapState!!.scale, mapState!!.center)
        }

        if (mapImageUri != null && mapImagePreviewUri != null) {
            updateMapImage(mapImageUri, mapImagePreviewUri)
        }
    }


    override fun onResume() {
        super.onResume()
        // Each resume re-arms the one-shot centering on the next location update.
        isFirstTE2Loading = true
        MapsModule.getInstance()?.mapIsVisible = true
    }

    override fun onPause() {
        super.onPause()
        // mapIsVisible stays true when paused. Only onHiddenChanged sets it to false.
        MapsModule.getInstance()?.mapIsVisible = true
    }

    override fun onStop() {
        super.onStop()
        // The map state is captured on stop so the viewport can be restored in onStart.
        mapState = mapView.state
    }

    private fun initGlideIfNull() {
        if (mRequestManager == null) {
            mRequestManager = Glide.with(this)
        }

        if (mCircleRequestOptions == null) {
            // circleCrop is called for its effect on this options object. Its return value is not
            // stored.
            mCircleRequestOptions = RequestOptions()
            mCircleRequestOptions!!.circleCrop()
        }
    }

    /**
     * When the mMapsModuleViewModel.getHighlightedPoiLiveData() is updated, stop recentering the map on start
     */
    private val mHighlightedPoiObserver =
        Observer<List<Poi>?> { mShouldRecenterMap = false }

    /**
     * When the mMapsModuleViewModel.getSelectedPoiLiveData() is updated, load the POI image and then
     * set the selected POI on the map
     */
    private val mSelectedMapPoiWrapperObserver = Observer<MapPoiWrapper?> {
        // The image is loaded in the fragment's lifecycle scope before the POI is assigned to the
        // map, so the map receives a wrapper that already has its image. The work is cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch {
            ImageUtils.loadPoiImageBitmap(this@Te2MapFragment, it)
            mapView.selectedPoi = it
        }
    }

    private val mMapUrlsObserver = Observer<MapUrls?> {
        // A null URL pair is ignored, and the current image is kept.
        if (it != null) {
            updateMapImage(it.mapImageUrl, it.mapImagePreviewUrl)
        }
    }

    private val mUserPositionObserver = Observer<Position?> { position -> mapView.currentPosition = position }

    companion object {
        const val TAG = "Te2MapFragment"
        fun newInstance(): Te2MapFragment {

            val args = Bundle()

            val fragment = Te2MapFragment()
            fragment.arguments = args
            return fragment
        }

    }
}
