/*
 * Shows the saved parking spot on a hybrid Google Map, lets the user save or change it, and opens
 * turn-by-turn navigation to it. CarFinderPresenterImpl is created with this fragment as its view,
 * and drives it through showSaveLocationButton, showCarMarker, moveMapToLocations, clearMarkers
 * and showSavedLocationText. A private SharedPreferences file holds a SEEN/UNSEEN flag that
 * decides whether the instruction header and footer are shown, and the presence of the
 * saved-location key decides what onResume and showSavedLocationText do. onAttach must find a
 * CarFinderListener, onCreateView builds the presenter, and onStart calls presenter.init only once
 * location permission is granted and location services are on.
 */
package biz.te2.carfinder.fragments

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import biz.te2.carfinder.R
import biz.te2.carfinder.analytics.CarFinderAnalytics
import biz.te2.carfinder.interfaces.CarFinderPresenter
import biz.te2.carfinder.models.ParkingLocation
import biz.te2.carfinder.ui.BaseFragment
import biz.te2.carfinder.ui.mvp.interactors.CarFinderInteractorImpl
import biz.te2.carfinder.ui.mvp.presenters.CarFinderPresenterImpl
import biz.te2.carfinder.util.LocationSettingsUtil
import biz.te2.carfinder.util.PreferenceUtils
import biz.te2.carfinder.views.CarFinderView

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.renvodex.te2.core.carfinder.CarFinderListener

import javax.inject.Inject

import net.danlew.android.joda.JodaTimeAndroid

class CarFinderFragment : BaseFragment(), CarFinderView, OnMapReadyCallback {

    /**
     * Reassigned in onCreateView, so any injected value is replaced; every presenter call must
     * come after onCreateView.
     */
    @Inject
    lateinit internal var presenter: CarFinderPresenter

    /**
     * Set in onAttach, which throws if the host activity does not implement CarFinderListener.
     */
    private var listener: CarFinderListener? = null

    private var mapView: MapView? = null

    private lateinit var locationSaveTimeText: TextView
    private lateinit var changeLocationButton: TextView
    private lateinit var changeLocationView: View
    private lateinit var parkedHereText: TextView
    private lateinit var instructionLayout: RelativeLayout
    private lateinit var instructionTextTitle: TextView
    private lateinit var instructionTextDescription: TextView
    private lateinit var footerLayout: RelativeLayout
    private lateinit var directionsButton: ImageButton

    private lateinit var saveLocationButton: Button

    private var carIconWithoutBorder: BitmapDescriptor? = null

    private var googleMap: GoogleMap? = null
    private var carMarker: Marker? = null

    /**
     * Last position passed to showCarMarker; the marker click handler matches clicks against it
     * and onDirectionsClicked routes to it.
     */
    private var markerLocation: LatLng? = null

    /**
     * Stays false until the end of the first onCreateView, so the initUI call inside that first
     * onCreateView still sees false.
     */
    private var isInstructionTextEnabled: Boolean = false

    /**
     * Set when the GPS prompt is shown, and cleared by the next onStart that finds location
     * enabled, which then delays presenter.init.
     */
    private var openedLocationSettings: Boolean = false

    /**
     * Same file as the one given to the interactor in onCreateView, so the flag and the
     * saved-location key read here share storage with it.
     */
    private var sharedPrefs: SharedPreferences? = null

    /**
     * Delays the presenter init after returning from the location settings
     */
    private val handler = Handler()
    /**
     * Posted by onStart and removed in onDestroyView, so a pending init cannot run after the view
     * is gone.
     */
    private val initPresenterRunnable = object : Runnable {
        override fun run() {
            presenter.init()
        }
    }

    private val title = R.string.menu_car_finder

    /**
     * Fails fast with ClassCastException so that later uses of listener can assume the host
     * implements it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CarFinderListener) {
            listener = context
        } else {
            throw ClassCastException(context!!.toString()
                    + " must implement CarFinderListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Joda time is used for the saved location times
        JodaTimeAndroid.init(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_car_finder, container, false)

        mapView = view.findViewById(R.id.map_car_finder)

        locationSaveTimeText = view.findViewById(R.id.text_location_saved_at)
        saveLocationButton = view.findViewById(R.id.button_save_location)
        saveLocationButton.setOnClickListener { onSaveLocationClicked() }

        changeLocationButton = view.findViewById(R.id.button_change_location)
        changeLocationButton.setOnClickListener { onChangeLocationClicked() }

        changeLocationView = view.findViewById(R.id.layout_saved_location)
        parkedHereText = view.findViewById(R.id.parked_here_text_view)

        instructionLayout = view.findViewById(R.id.instruction_text)
        instructionTextTitle = view.findViewById(R.id.instruction_text_title)
        instructionTextDescription = view.findViewById(R.id.instruction_text_description)

        footerLayout = view.findViewById(R.id.footer_layout)

        directionsButton = view.findViewById(R.id.button_directions)
        directionsButton.setOnClickListener { onDirectionsClicked()}

        // The file name and key names are persisted; renaming them would lose the stored flag and
        // location.
        sharedPrefs = activity!!.getSharedPreferences("CarFinderFragment", Context.MODE_PRIVATE)

        // Runs before isInstructionTextEnabled is set below, so on a fresh instance initUI always
        // hides the instruction layout.
        initUI()

        // The interactor gets the same SharedPreferences, and the presenter reports back through
        // this fragment's CarFinderView methods.
        presenter = CarFinderPresenterImpl(listener, this, CarFinderInteractorImpl(activity, sharedPrefs, null))
        // onMapReady fills googleMap later; until then the googleMap!! uses in showCarMarker and
        // showSavedLocationText would throw.
        mapView!!.getMapAsync(this)

        isInstructionTextEnabled = true

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        try {
            MapsInitializer.initialize(this.context!!)

            // The nested bundle is the one onSaveInstanceState stores under MAPVIEW_BUNDLE_KEY; it
            // is null on a first start.
            var mapViewBundle: Bundle? = null
            if (savedInstanceState != null) {
                mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY)
            }
            mapView?.onCreate(mapViewBundle)
        }
        catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the screen into the save state, then hides the header unless instructions are enabled
     * and the flag is not SEEN. The footer is also hidden when the flag is SEEN.
     */
    private fun initUI() {
        saveLocationButton.text = getString(R.string.save_my_location)
        changeLocationButton.text = getString(R.string.change_parking_location)
        parkedHereText.text = getString(R.string.your_vehicle)

        // Set defaults
        showSaveLocationButton()

        // Keep the instructions while the saved location has not been seen
        if (isInstructionTextEnabled) {
            if (SEEN != sharedPrefs!!.getString(HAS_USER_SEEN_CAR_FINDER_LOCATION_KEY, UNSEEN)) {
                return
            }
        }

        Log.d(TAG, "Hiding the instruction layout")

        instructionLayout.visibility = View.GONE

        // The saved location has already been seen
        if (SEEN == sharedPrefs!!.getString(HAS_USER_SEEN_CAR_FINDER_LOCATION_KEY, UNSEEN)) {
            Log.d(TAG, "Hiding the footer layout")

            footerLayout.visibility = View.GONE
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        mapView = this.activity!!.findViewById(R.id.map_car_finder)

        googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID

        // The my-location layer needs the fine location permission; enabling it without that
        // permission raises a SecurityException.
        if (hasLocationPermission()) {
            googleMap.isMyLocationEnabled = true
        }
    }

    /**
     * Saving needs both the permission and location services. A missing permission starts the
     * request handled by onRequestPermissionsResult with code 43, and disabled services show the
     * GPS prompt instead of saving.
     */
    private fun onSaveLocationClicked() {
        // Check and ask permissions
        if (!hasLocationPermission()) {
            Log.d(TAG, "Do not have location permission")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 43)
            }
        } else {
            if (!LocationSettingsUtil.isLocationEnabled(activity!!)) {
                LocationSettingsUtil.displayPromptForEnablingGPS(activity)
            } else {
                presenter.onSaveLocationClicked()
            }
        }
    }

    /**
     * Only reachable after a marker click has shown the directions button, which needs
     * markerLocation; otherwise this throws.
     */
    private fun onDirectionsClicked() {
        if (markerLocation == null) {
            throw IllegalStateException("MarkerLocation must not be null when calling onDirections clicked")
        }

        // Targets the Google Maps activity explicitly, with q set to latitude and longitude joined
        // by a comma and mode w.
        val directionsIntent = Intent(Intent.ACTION_VIEW)
            .setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
            .setData(Uri.Builder().scheme("google.navigation")
                .appendQueryParameter("q", "${markerLocation!!.latitude.toString()},${markerLocation!!.longitude.toString()}")
                .appendQueryParameter("mode", "w")
                .build())

        // If Google Maps is installed
        try {
            startActivity(directionsIntent)
        }
        // Let the user pick any app that can handle the navigation
        catch (e: ActivityNotFoundException) {
            try {
                // Drops the explicit class but keeps the same navigation URI, so any installed app
                // that handles it can be chosen.
                val unrestrictedIntent = Intent(Intent.ACTION_VIEW)
                unrestrictedIntent.setData(directionsIntent.data)

                startActivity(Intent.createChooser(unrestrictedIntent, getString(R.string.launch_maps)))
            }
            // No maps apps are installed
            catch (e: ActivityNotFoundException) {
                Toast.makeText(context, getString(R.string.no_maps_notification), Toast.LENGTH_LONG).show()
            }
        }

        // Runs whether navigation started, the chooser opened or the toast was shown.
        presenter.onDirectionsClicked()
    }

    private fun setHasUserSeenCarFinderLocation() {
        sharedPrefs!!.edit().putString(HAS_USER_SEEN_CAR_FINDER_LOCATION_KEY, SEEN).apply()
    }

    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(activity!!,
            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns the screen to the save state and sets the flag back to UNSEEN. The next saved
     * location then gets the tall "saved" header again in showSavedLocationText.
     */
    private fun onChangeLocationClicked() {
        Log.d(TAG, "onChangeLocationClicked()")

        presenter.onChangeLocationClicked()

        instructionLayout.layoutParams.height = this.resources.getDimension(R.dimen.instruction_text_old_height).toInt()
        instructionLayout.invalidate()

        saveLocationButton.visibility = View.VISIBLE
        footerLayout.visibility = View.VISIBLE

        listener?.showBottomNavigation(true)

        directionsButton.visibility = View.GONE

        sharedPrefs!!.edit().putString(HAS_USER_SEEN_CAR_FINDER_LOCATION_KEY, UNSEEN).apply()
    }

    /**
     * Records the location even when the activity is gone, but draws the marker only with an
     * activity and a loadable drawable. Earlier markers are not removed here; callers use
     * clearMarkers for that.
     */
    override fun showCarMarker(location: LatLng) {
        markerLocation = location

        if (activity != null) {
            val vectorDrawable = ContextCompat.getDrawable(activity!!, R.drawable.carfinder_circle)
            if (vectorDrawable != null) {
                val markerIcon = getMarkerIconFromDrawable(vectorDrawable)
                carIconWithoutBorder = markerIcon

                val options = MarkerOptions()
                    .position(location)
                    .icon(markerIcon)
                    .title(activity!!.getString(R.string.your_vehicle))

                val marker = googleMap!!.addMarker(options)
                marker.showInfoWindow()
                carMarker = marker
            }
        }
    }

    /**
     * Redraws the car marker with the borderless icon after clearing the whole map. It does
     * nothing unless a location, a current marker and an activity all exist, and the new marker
     * has no info window open.
     */
    private fun hideCarMarkerBorder() {
        if (markerLocation == null || carMarker == null || activity == null) {
            return
        }

        val markerIconFromDrawable = getMarkerIconFromDrawable(ContextCompat.getDrawable(activity!!, R.drawable.carfinder_circle)!!)
        val options = MarkerOptions()
            .position(markerLocation!!)
            .icon(markerIconFromDrawable)
            .title(activity!!.getString(R.string.your_vehicle))

        clearMarkers()

        carMarker = googleMap!!.addMarker(options)
    }

    /**
     * Rasterizes the drawable at its intrinsic size into an ARGB_8888 bitmap. A drawable with no
     * intrinsic size reports -1, and Bitmap.createBitmap throws for sizes of zero or less.
     */
    private fun getMarkerIconFromDrawable(drawable: Drawable): BitmapDescriptor {
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888)

        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * GoogleMap.clear removes every marker, shape and overlay, not just the car marker.
     */
    override fun clearMarkers() {
        if (googleMap != null) {
            googleMap!!.clear()
        }
        carMarker = null
    }

    override fun moveMapToLocations(vararg locations: LatLng) {
        zoomToLocations(*locations)
    }

    /**
     * Chooses the header and footer state from the flag, installs the map and marker click
     * handlers, and logs a save event. The handlers capture carLocation, so each call replaces
     * them with ones showing this call's time.
     */
    override fun showSavedLocationText(carLocation: ParkingLocation) {
        Log.d(TAG, "showSavedLocationText()")

        // Taken when the flag is already SEEN, or holds any value other than UNSEEN, or no
        // location is stored. The header is hidden there if instructions are off or the flag is
        // SEEN.
        if (UNSEEN != sharedPrefs!!.getString(HAS_USER_SEEN_CAR_FINDER_LOCATION_KEY, UNSEEN) || !sharedPrefs!!.contains(KEY_CAR_LOCATION)) {
            Log.d(TAG, "showSavedLocationText() sharedPrefs flag is set to: ${sharedPrefs!!.getString(HAS_USER_SEEN_CAR_FINDER_LOCATION_KEY, UNSEEN)}")

            if (!isInstructionTextEnabled || SEEN == sharedPrefs!!.getString(HAS_USER_SEEN_CAR_FINDER_LOCATION_KEY, UNSEEN)) {
                Log.d(TAG, "showSavedLocationText() hiding header.")

                instructionLayout.visibility = View.GONE
            }

        } else {
            // First display after a save, with the flag UNSEEN and a stored location. It shows the
            // tall header with the save time once, then marks the flag SEEN so later calls take
            // the first branch.
            Log.d(TAG, "showSavedLocationText() sharedPrefs flag is set to UNSEEN")

            if (sharedPrefs!!.contains(KEY_CAR_LOCATION)) {
                Log.d(TAG, "showSavedLocationText() hiding footer.")

                footerLayout.visibility = View.GONE
            }

            if (isInstructionTextEnabled) {
                instructionTextTitle.text = getString(R.string.your_vehicle_location_has_been_saved)
                instructionTextDescription.text = carLocation.getPrettyCreationTime(this.resources)

                instructionLayout.layoutParams.height = this.resources.getDimension(R.dimen.instruction_text_new_height).toInt()
                instructionLayout.invalidate()

                Log.d(TAG, "showSavedLocationText() showing header.")

                instructionLayout.visibility = View.VISIBLE
            }

            setHasUserSeenCarFinderLocation()
        }

        // Tapping the map while the marker's footer is open collapses it: it hides directions,
        // redraws the borderless marker and restores the bottom navigation. It only acts once the
        // flag is no longer UNSEEN.
        googleMap!!.setOnMapClickListener {
            if (footerLayout.visibility == View.VISIBLE && sharedPrefs!!.getString(HAS_USER_SEEN_CAR_FINDER_LOCATION_KEY, UNSEEN) != UNSEEN) {
                footerLayout.visibility = View.GONE

                directionsButton.visibility = View.GONE

                hideCarMarkerBorder()

                listener!!.showBottomNavigation(true)
            }
        }

        // Tapping the car marker opens the footer with the save time, change link and directions,
        // hides the bottom navigation, and redraws the marker with the bordered icon. The marker
        // is recreated, so carMarker points at the new one.
        googleMap!!.setOnMarkerClickListener { marker ->
            Log.d(TAG, "onMarkerClick markerLocation: ${markerLocation!!}")
            Log.d(TAG, "onMarkerClick marker.getPosition(): ${marker.position}")

            // LatLng equality compares both coordinates, so only the marker placed at
            // markerLocation opens the footer.
            if (marker.position == markerLocation) {
                if (isInstructionTextEnabled) {
                    instructionLayout.visibility = View.GONE
                }

                saveLocationButton.visibility = View.INVISIBLE
                directionsButton.visibility = View.VISIBLE

                footerLayout.visibility = View.VISIBLE
                directionsButton.visibility = View.VISIBLE

                listener!!.showBottomNavigation(false)

                locationSaveTimeText.text = carLocation.getPrettyCreationTime(this.resources)

                changeLocationView.visibility = View.VISIBLE

                val vectorDrawable = ContextCompat.getDrawable(activity!!, R.drawable.circle_with_border)
                val markerIcon = getMarkerIconFromDrawable(vectorDrawable!!)

                val options = MarkerOptions()
                    .position(markerLocation!!)
                    .icon(markerIcon)
                    .title(activity!!.getString(R.string.your_vehicle))

                clearMarkers()
                carMarker = googleMap!!.addMarker(options)
                carMarker!!.showInfoWindow()

                val uiSettings = googleMap!!.uiSettings
                uiSettings.isMapToolbarEnabled = false

                CarFinderAnalytics.sendCarFinderAnalyticsItem(activity!!, CarFinderAnalytics.CarFinderAnalyticsItem.CarFinderReturned)
            }

            // Returning false lets the map run its default marker-click behaviour as well.
            false
        }

        if (activity != null) {
            // Runs on every call, including the first-branch case where nothing new was saved.
            CarFinderAnalytics.sendCarFinderAnalyticsItem(activity!!, CarFinderAnalytics.CarFinderAnalyticsItem.CarFinderSaved)
        }
    }

    /**
     * Default state with no marker selected: save button and footer shown, change link hidden, and
     * the instructional header shown only when instructions are enabled.
     */
    override fun showSaveLocationButton() {
        changeLocationView.visibility = View.INVISIBLE
        saveLocationButton.visibility = View.VISIBLE
        footerLayout.visibility = View.VISIBLE

        if (isInstructionTextEnabled) {
            instructionTextTitle.setText(R.string.instructional_text_title)
            instructionTextDescription.text = getString(R.string.instructional_text_description)

            instructionLayout.visibility = View.VISIBLE
        }

        if (activity != null) {
            CarFinderAnalytics.sendCarFinderAnalyticsItem(activity!!, CarFinderAnalytics.CarFinderAnalyticsItem.CarFinder)
        }
    }

    /**
     * Uses the built in Google Maps service to smoothly animate the map to center on a set of locations
     * @param locations map destinations to center the view
     */
    private fun zoomToLocations(vararg locations: LatLng) {
        // Every location is added so that the bounds below cover all of them.
        val builder = LatLngBounds.Builder()
        for (location in locations) {
            builder.include(location)
        }

        // When calling a single location there is not enough to construct the bounds of the map.  Just set the view to the location
        val cameraUpdate: CameraUpdate = if (locations.size == 1) {
            // A single point cannot form useful bounds, so the camera centres on it at zoom 18
            // instead.
            CameraUpdateFactory.newLatLngZoom(locations[0], MAP_ZOOM.toFloat())
        }  else {
            // With zero locations, builder.build throws IllegalStateException because no point was
            // included.
            CameraUpdateFactory.newLatLngBounds(builder.build(), resources.getDimensionPixelSize(R.dimen.map_bounds_padding))
        }

        googleMap?.animateCamera(cameraUpdate, object : GoogleMap.CancelableCallback {
            override fun onCancel() {}

            // For two or more locations the first one is treated as the car and gets the marker
            // once the animation ends. Nothing is drawn if the animation is cancelled, or when
            // only one location was given.
            override fun onFinish() {
                if (locations.size > 1)  {
                    showCarMarker(locations[0])
                }
            }
        })
    }

    /**
     * Runs on every start, so returning from the permission dialog or from location settings
     * re-checks both before the presenter initializes.
     */
    override fun onStart() {
        super.onStart()
        mapView?.onStart()

        // Check if we have permission to access the location
        if (!hasLocationPermission()) {
            Log.d(TAG, "requestPermissions()")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 43)
            }
        } else {
            if (!LocationSettingsUtil.isLocationEnabled(activity!!)) {
                LocationSettingsUtil.displayPromptForEnablingGPS(activity)
                // Marks that the user was sent to settings, so the next start with location on
                // takes the delayed-init path below.
                openedLocationSettings = true
            } else {
                if (openedLocationSettings) {
                    // On coming back from location settings, init runs after DELAY_MILLIS (2000
                    // ms) with progress shown. The flag is then cleared, so later starts init
                    // at once.
                    showProgress()

                    handler.postDelayed(initPresenterRunnable, DELAY_MILLIS.toLong())
                    openedLocationSettings = false
                } else {
                    presenter.init()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        Log.d(TAG, "requestPermissions() requestCode: $requestCode")

        when (requestCode) {
            43 -> {
                Log.d(TAG, "requestPermissions() location requestCode")

                // An empty result array means the request was interrupted, and it is treated like
                // a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!LocationSettingsUtil.isLocationEnabled(activity!!)) {
                        LocationSettingsUtil.displayPromptForEnablingGPS(activity)
                        openedLocationSettings = true
                    } else {
                        presenter.init()
                    }

                    if (googleMap != null) {
                        googleMap!!.isMyLocationEnabled = true
                    }
                } else {
                    // Only this boolean is stored on denial; no further prompt is made here.
                    PreferenceUtils.saveBooleanToPreferences(activity, true, "userDeniedLocationPermission")
                }
            }
        }
    }

    override fun onResume() {
        mapView?.onResume()

        // Only informs the presenter when a location has been stored in the shared file.
        if (sharedPrefs!!.contains(KEY_CAR_LOCATION)) {
            presenter.onLocationViewed()
        }

        activity?.invalidateOptionsMenu()

        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            // Reuses an existing nested bundle if present, so the map state always sits under the
            // key that onActivityCreated reads.
            var mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY)
            if (mapViewBundle == null) {
                mapViewBundle = Bundle()
                outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)
            }

            mapView!!.onSaveInstanceState(mapViewBundle)
        }
        catch (e: Exception) {
            Log.e(TAG, "onSaveInstanceState() exception: ${e.message}")
        }
        super.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        mapView!!.onLowMemory()
        super.onLowMemory()
    }

    override fun onDestroyView() {
        mapView!!.onDestroy()

        // Removes a pending delayed init so presenter.init cannot run after the view is destroyed.
        handler.removeCallbacks(initPresenterRunnable)

        presenter.cancel()
        hideProgress()

        super.onDestroyView()
    }

    override fun getTitle(): Int = this.title

    companion object {

        private const val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"

        const val TAG = "CarFinderFragment"

        /**
         * The value stored under this key is compared against SEEN and UNSEEN; a missing entry
         * reads as UNSEEN.
         */
        private const val HAS_USER_SEEN_CAR_FINDER_LOCATION_KEY = "has_user_seen_car_finder_location"
        /**
         * Only checked for presence here; the fragment never reads or writes its value.
         */
        private const val KEY_CAR_LOCATION = "saved car location"

        private const val UNSEEN = "UNSEEN"
        private const val SEEN = "SEEN"

        // Zoom level used when centering on a single location
        private const val MAP_ZOOM:Int = 18
        /**
         * Delay in milliseconds before presenter.init after returning from location settings;
         * progress is shown meanwhile.
         */
        private const val DELAY_MILLIS = 2000

        fun newInstance(): CarFinderFragment {
            return CarFinderFragment()
        }
    }
}
