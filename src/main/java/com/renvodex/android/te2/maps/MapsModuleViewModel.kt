/*
 * Backs the map screen by holding the LiveData streams it observes: map image URLs, loading state,
 * categories, wrapped POI markers, selected POIs, walking paths, time zone and navigation or
 * analytics events. Data comes from MapsModuleRepository, MapsDataProvider and PoiEventRepository,
 * either through coroutines on this view model's job or through task success and failure
 * listeners, and is posted to the matching LiveData. Category refreshes feed the landmark markers
 * and the POI-ready half of MapLoadingState. The map view supplies the map-ready half through
 * setMapReady. wrapPois is the shared step that turns any POI list into MapPoiWrappers with
 * drawables and posts them to the stream picked by WrappedState. The init block must run first: it
 * seeds the loading state, the pending selection and the initial map URLs, and starts observing
 * categories.
 */
package com.renvodex.android.te2.maps

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.PointF
import android.location.Location
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvodex.android.te2.maps.dataprovider.MapsDataProvider
import com.renvodex.android.te2.maps.poi.MapPoiWrapper
import com.renvodex.android.te2.maps.poi.PoiEvent
import com.renvodex.android.te2.maps.poi.PoiEventApiResponse
import com.renvodex.android.te2.maps.poi.PoiStatusLiveData
import com.renvodex.android.te2.maps.util.WaitTimeUtils
import com.renvodex.android.te2.maps.view.MapLoadingState
import com.renvodex.android.te2.maps.view.MapUrls
import com.renvodex.te2.core.auth.cache.UserAuthCache
import com.renvodex.te2.core.caching.SharedPreferencesCoroutine
import com.renvodex.te2.core.livedata.AutoRefreshingMutableLiveData
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.Category
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Position
import com.renvodex.te2.core.permissions.PermissionsRepository

import io.te2.poi.PoiModuleRepository

import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope so that bare launch calls here, and the
 * CoroutineScope(coroutineContext) copies built from it, share one job and stop together when
 * onCleared runs.
 */
class MapsModuleViewModel constructor(application: Application) : AndroidViewModel(application), CoroutineScope {

    private val mapsModuleRepository = MapsModuleRepository.instance

    internal var poiStatusLiveData: PoiStatusLiveData? = null

    private var poiListLiveData: MutableLiveData<List<Poi>>? = null

    private var timeZoneMutableLiveData: MutableLiveData<TimeZone>? = null

    private val job = Job()

    /**
     * Coroutines default to the main thread unless a launch names another dispatcher, as
     * refreshCategoriesNow does with IO.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    /**
     * Either coarse or fine location grant is enough for this to return true.
     */
    fun isLocationPermissionEnabled(): Boolean =
            ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private val mMapsModule: MapsModule = MapsModule.getInstance()
    private var mapPressedInPoiDetail: Boolean = false
    val mapsDataProvider: MapsDataProvider = MapsModule.getInstance().mapsDataProvider
    var mapScaleAndCenter: Pair<Float, PointF>? = null

    /**
     * Categories, auto-refreshed every 5 minutes
     */
    private val categoriesMutableLiveData = AutoRefreshingMutableLiveData(TimeUnit.MINUTES.toMillis(5)) { refreshCategories() }
    /**
     * Read-only view of the auto-refreshing categories; init observes it to drive the POI-ready
     * flag.
     */
    val categoriesLiveData: LiveData<List<Category>?> = categoriesMutableLiveData

    /**
     * Currently highlighted PoiList
     */
    internal var highlightedPoiLiveData: MutableLiveData<List<Poi>> = MutableLiveData<List<Poi>>()

    /**
     * In venue boolean: [checkIsInVenue]
     */
    private val checkIsInVenueMutableLivedata = MutableLiveData<Boolean>()
    val checkIsInVenue: LiveData<Boolean> = checkIsInVenueMutableLivedata

    /**
     * Selected POI
     */
    private val selectedPoiMutableLiveData = MutableLiveData<MapPoiWrapper?>()
    val selectedPoiLiveData: LiveData<MapPoiWrapper?> = selectedPoiMutableLiveData

    /**
     * Map Image Urls
     */
    private val mapImageUrlsLiveData = MutableLiveData<MapUrls?>()
    val mapLoadingStateLiveData = MutableLiveData<MapLoadingState?>()
    /**
     * Last values passed to setMapReady and setPoisReady, kept so each setter can rebuild
     * MapLoadingState without resetting the other half.
     */
    private var mapReadyFlag = false
    private var poisReadyFlag = false

    /**
     * Computed walking path to Poi
     */
    internal val _poiWalkingPathLiveData = MutableLiveData<Event<List<Position>?>?>()
    /**
     * Each result is wrapped in Event for single handling; null is posted when no path could be
     * computed.
     */
    val poiWalkingPathLiveData: LiveData<Event<List<Position>?>?> = _poiWalkingPathLiveData

    /**
     * Posted when the directions to a Poi are viewed
     */
    val onPoiDirectionsViewedLiveData = MutableLiveData<Poi?>()

    /**
     * Used for outside events to set filtered [Poi]s in the map
     */
    internal val selectedPois = MutableLiveData<List<Poi>?>()

    /**
     * All wrapped filtered poi, with their marker drawables
     */
    val wrappedPois = MutableLiveData<List<MapPoiWrapper>?>()

    /**
     * All wrapped highlighted poi, with their marker drawables
     */
    val wrappedHighlightedPois = MutableLiveData<List<MapPoiWrapper>?>()

    /**
     * All wrapped landmark poi, with their marker drawables
     */
    val wrappedLandmarkPois = MutableLiveData<List<MapPoiWrapper>?>()
    private val trailMapImageUrlsMutableLiveData = MutableLiveData<MapUrls>()
    val trailMapImageUrlsLiveData = trailMapImageUrlsMutableLiveData

    private val _associatedEventsForPoiLiveData: MutableLiveData<Event<List<PoiEvent>>?> = MutableLiveData()
    /**
     * Holds the events linked to the POI last passed to getAssociatedEventsForPoi, or null when
     * there are none or the fetch failed.
     */
    val associatedEventsForPoiLiveData: LiveData<Event<List<PoiEvent>>?> = _associatedEventsForPoiLiveData

    /**
     * Read from PoiModuleRepository on every access, so all view models share the same
     * location-check requests.
     */
    val locationCheckRequestedLiveData: LiveData<Event<String>>
        get() = PoiModuleRepository.locationCheckRequestedLiveData

    /**
     * Navigation event stream
     */
    private val mapsModuleNavigationEventMutableLiveData = MutableLiveData<MapsModuleNavigationEvent?>()
    /**
     * Single stream for all MapsModuleNavigationEvent values; the UI decides where to go from the
     * subtype.
     */
    val mapsModuleNavigationEventLiveData: LiveData<MapsModuleNavigationEvent?> = mapsModuleNavigationEventMutableLiveData

    /**
     * Screen names reported to Firebase analytics
     */
    private val screenFirebaseAnalyticsEventMutableLiveData = MutableLiveData<Event<String>>()
    val screenFirebaseAnalyticsEventLiveData: LiveData<Event<String>> = screenFirebaseAnalyticsEventMutableLiveData

    private val currentLocationMutableLiveData = MutableLiveData<Position?>()
    val currentLocationLiveData = mapsModuleRepository.userPositionLiveData

    private val locationOnOffMutableLiveData = MutableLiveData<Boolean>()
    val locationOnOffLiveData: LiveData<Boolean> = locationOnOffMutableLiveData

    private val mapPressedInPoiDetailMutableLiveData = MutableLiveData<Event<Unit>>()
    val mapPressedInPoiDetailLiveData: LiveData<Event<Unit>> = mapPressedInPoiDetailMutableLiveData

    /**
     * Copied from the data provider in init so a selection made before this view model existed can
     * be applied.
     */
    var pendingSelectedPoi: Poi? = null
    private var lastSelectedPoiWrapper: MapPoiWrapper? = null

    init {
        // Both halves start as not ready; the map view and the categories observer flip them
        // later.
        mapLoadingStateLiveData.postValue(MapLoadingState(false, false))
        pendingSelectedPoi = mapsDataProvider.pendingSelectedPoi
        lastSelectedPoiWrapper = mapsDataProvider.lastSelectedPoiWrapper
        // Cached URLs are posted right away so the map can draw before the repository lookup below
        // returns.
        mapImageUrlsLiveData.postValue(mapsDataProvider.fetchMapImageUrls())
        // Non-empty categories mark POIs ready; a null or empty list marks them not ready, e.g. a
        // refresh returning null after a failure sets the flag back to false.
        categoriesLiveData.observeForever { categories: List<Category?>? -> setPoisReady(!categories.isNullOrEmpty()) }
        CoroutineScope(coroutineContext).launch {
            val venueId = mapsDataProvider.currentVenueId!!
            // The repository result replaces the cached URLs only when non-null, so a failed
            // lookup keeps the provider's value.
            val urls = mapsModuleRepository.getMapUrls(venueId)
            if (urls != null) mapImageUrlsLiveData.postValue(urls)
        }
        // Initial check allows the recenter button, so the result depends only on the repository's
        // in-venue value.
        checkIsInVenue(true)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops every coroutine launched through this scope, including pending
        // walking-path and venue fetches.
        job.cancel()
    }

    /**
     * Creates the LiveData on first use and launches a venue fetch whenever it holds no value yet.
     * Once a time zone is posted, later calls return it without fetching. A venue without a time
     * zone posts nothing, and an error posts null, so the next call fetches again.
     */
    fun getVenueTimeZoneLiveData(): LiveData<TimeZone> {
        if (timeZoneMutableLiveData == null) {
            timeZoneMutableLiveData = MutableLiveData()

        }
        if (timeZoneMutableLiveData!!.value == null) {
            CoroutineScope(coroutineContext).launch {
                try {
                    val venue = mapsDataProvider.fetchVenueInfo()
                    if (venue != null && venue.timeZone != null) {
                        timeZoneMutableLiveData!!.postValue(TimeZone.getTimeZone(venue.timeZone))
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "onError: ", e)
                    timeZoneMutableLiveData!!.postValue(null)
                }
            }

        }
        return timeZoneMutableLiveData!!
    }

    fun getPoiStatusLiveData(): PoiStatusLiveData {
        // The refresh interval in this overload comes from an app integer resource.
        return getPoiStatusLiveData(getApplication<Application>().resources.getInteger(R.integer.ride_wait_time_refresh_interval))
    }

    /**
     * Keeps one PoiStatusLiveData for the view model's life; later calls only update its refresh
     * delay and wait-times flag instead of building a new instance.
     */
    private fun getPoiStatusLiveData(refreshDelay: Int): PoiStatusLiveData {
        return if (poiStatusLiveData != null) {
            poiStatusLiveData!!.apply {
                setRefreshDelay(refreshDelay)
                setIsWaitTimesEnabled(MapsModule.getInstance().isWaitTimesEnabled)
            }
        } else {
            PoiStatusLiveData(
                    mapsDataProvider,
                    refreshDelay,
                    MapsModule.getInstance().isWaitTimesEnabled).also { poiStatusLiveData = it }
        }
    }

    fun fetchMapImageLiveData(): LiveData<MapUrls?> {
        return mapImageUrlsLiveData
    }

    /**
     * Trail map URLs are read from the provider on each call and posted, replacing the previous
     * value.
     */
    fun fetchTrailMapImageLiveData() {
        val mapImageUrls = mapsDataProvider.fetchTrailMapImageUrls()
        trailMapImageUrlsMutableLiveData.postValue(mapImageUrls)
    }

    /**
     * Starts a POI fetch when the list LiveData is missing or holds no value, then maps the list
     * to the first POI whose id matches. The result emits null until the list loads, when no POI
     * matches, or after a failed fetch.
     */
    fun getPoiLiveData(poiId: String): LiveData<Poi?> {
        Log.d(TAG, "_xxx_getPoiLiveData: ")
        if (poiListLiveData != null) {
            if (poiListLiveData!!.value == null) {
                refreshPoisLiveData()
            }
        } else {
            refreshPoisLiveData()
        }
        return poiListLiveData!!.map { pois: List<Poi>? -> pois?.firstOrNull { poiId == it.id } }
    }

    /**
     * Divides the repository result by 60 with integer division, so 150 becomes 2. A null
     * position, a null result or any exception returns null.
     */
    suspend fun getWalkingTimeMinutes(poiPosition: Position?): Long? {
        return try {
            (mapsModuleRepository.getWalkingTimeTask(poiPosition ?: return null)
                    ?: return null) / 60
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Creates the list LiveData on demand and fills it from the provider task; a failure posts
     * null, which getPoiLiveData maps to a null POI.
     */
    private fun refreshPoisLiveData() {
        if (poiListLiveData == null) {
            poiListLiveData = MutableLiveData()
        }

        val venueId = mapsDataProvider.currentVenueId!!
        mapsDataProvider.fetchPoisTask(venueId)
                .addOnSuccessListener { poiList: List<Poi>? ->
                    Log.d(TAG, "_xxx_refreshPoiLiveData: onData: ")
                    poiListLiveData!!.postValue(poiList)
                }
                .addOnFailureListener { error: Exception ->
                    poiListLiveData!!.postValue(null)
                    Log.e(TAG, "_xxx_onError: ", error.cause)
                }
    }

    /**
     * Stores the raw list and also builds its marker wrappers for the highlighted layer.
     */
    fun setHighlightedPoi(poiList: List<Poi>) {
        highlightedPoiLiveData.postValue(poiList)
        wrapPois(poiList, WrappedState.HIGHLIGHTED)
    }


    /**
     * When a list is held, reposts it with wait times recomputed for the current venue and sign-in
     * state. Because postValue is asynchronous, observers first see the old list and then the
     * updated one.
     */
    fun getHighlightedPoiLiveData(): LiveData<List<Poi>> {
        val pois = highlightedPoiLiveData.value
        if (pois != null) {
            highlightedPoiLiveData.postValue(WaitTimeUtils.updateRideWaitTimes(
                    poiList = pois,
                    shouldShowWaitTimes = shouldShowWaitTimes(pois)
            ))
        }
        return highlightedPoiLiveData
    }

    /**
     * Rebuilds the landmark markers as a side effect, then runs the wait-time update on each
     * category that qualifies. The return value of updateRideWaitTimes is not used, and the same
     * list instance is returned.
     */
    private fun modifyCategoryData(categoryList: List<Category>): List<Category> {
        extractLandmarkPois(categoryList)
        for (category in categoryList) {
            category.pois?.let {
                if (shouldShowWaitTimes(it)) {
                    WaitTimeUtils.updateRideWaitTimes(it, true)
                }
            }
        }
        return categoryList
    }

    /**
     * Needs at least one POI with a status whose wait time is zero or more. A missing wait time
     * counts as -1, so a list with only such POIs gives false. The user must also be in the venue
     * with location turned on. When gated, the user must also be signed in; otherwise the in-venue
     * check is simply repeated. Unlike the public overload, it does not check location permission.
     */
    private fun shouldShowWaitTimes(pois: List<Poi>): Boolean {
        val hasRideWaitTimes = pois.any {
            (it.status != null) && ((it.status?.waitTime ?: -1) >= 0)
        }

        val authenticationStatus = if (isAnonymousRWTGated()) {
            isUserSignedIn()
        } else {
            isInVenue()
        }

        return when {
            hasRideWaitTimes && isInVenue() -> {
                WaitTimeUtils.isLocationTurnedOn(getApplication()) && authenticationStatus
            }
            else -> false
        }
    }

    /**
     * Picks which of the three wrapped LiveData streams wrapPois posts to.
     */
    enum class WrappedState {
        STANDARD, HIGHLIGHTED, LANDMARK
    }

    /**
     * Single Poi Marker Selection
     */
    fun setSelectedPoi(poiWrapper: MapPoiWrapper?) {
        // postValue lets this be called from any thread; the latest value wins if several are
        // posted before the main thread runs.
        selectedPoiMutableLiveData.postValue(poiWrapper)
    }

    fun isInVenue(): Boolean = mapsModuleRepository.isInVenue

    fun setInVenue(inVenue: Boolean) = mapsModuleRepository.setInVenue(inVenue)

    fun updateUserPosition(position: Position?) = mapsModuleRepository.updateUserPosition(position)

    fun setMapReady(ready: Boolean) {
        // MapLoadingState carries two flags. Each setter rebuilds it from its own argument plus
        // the other flag's last set value, so neither setter resets the other flag.
        mapReadyFlag = ready
        mapLoadingStateLiveData.postValue(MapLoadingState(ready, poisReadyFlag))
    }

    /**
     * Called by the categories observer set up in init.
     */
    private fun setPoisReady(ready: Boolean) {
        poisReadyFlag = ready
        mapLoadingStateLiveData.postValue(MapLoadingState(mapReadyFlag, ready))
    }

    /**
     * Call [MapsModule.mapsModuleAnalytics] to dispatch a Poi Walking Path and [onPoiDirectionsViewedLiveData]
     */
    fun onPoiWalkingPath(poi: Poi) {
        onPoiDirectionsViewedLiveData.postValue(poi)
        // The LiveData post comes before the analytics call, so observers are notified even if
        // analytics handling fails.
        mMapsModule.mapsModuleAnalytics.onPoiWalkingPath(poi)
    }

    /**
     * Toggle a list of poi passed from the outside to load markers
     */
    fun setSelectedPois(pois: List<Poi>) {
        // Stores the raw list and builds markers for the standard layer.
        selectedPois.postValue(pois)
        wrapPois(pois, WrappedState.STANDARD)
    }

    /**
     * Collects POIs whose layoutType equals LANDMARK from every category, skipping categories
     * without POIs. An empty result is still posted, which clears the landmark layer.
     */
    private fun extractLandmarkPois(categories: List<Category>) {
        val markerList: MutableList<Poi> = ArrayList<Poi>()
        if (categories.isNotEmpty()) {
            for (category in categories) {
                val categoryPois = category.pois
                if (categoryPois != null) {
                    markerList.addAll(categoryPois.filter { poi: Poi -> LANDMARK == poi.layoutType })
                }
            }
        }
        wrapPois(markerList, WrappedState.LANDMARK)
    }

    /**
     * Groups POIs by marker image key. The sticker's image URL is the key only when the POI has
     * both a sticker and its own image URL; otherwise the POI's image URL is used, and that may be
     * null. Groups come out in HashMap order, with input order kept inside each group. For
     * example, A(x), B(y), C(x) yields A and C next to each other.
     */
    private fun wrapPois(pois: List<Poi>, wrappedState: WrappedState) {
        val mapPoiWrappers: MutableList<MapPoiWrapper> = ArrayList()
        val poiMap = HashMap<String?, MutableList<Poi>>()
        for (poi in pois) {
            val sticker = poi.sticker
            val poiImageUrl = if (sticker != null && poi.image?.url != null) {
                sticker.image?.url
            } else poi.image?.url
            val hashList = poiMap.getOrPut(poiImageUrl) { ArrayList() }
            hashList.add(poi)
            poiMap[poiImageUrl] = hashList
        }
        for (key in poiMap.keys) {
            val poiList = poiMap[key]
            if (poiList != null) {
                for (poi in poiList) {
                    val mapPoiWrapper = MapPoiWrapper(poi)
                    // POIs without a marker icon id get a null drawable.
                    mapPoiWrapper.drawable = poi.markerIcon?.id?.let { mapsDataProvider.loadDrawable(it) }
                    mapPoiWrappers.add(mapPoiWrapper)
                }
            }
        }
        // The whole list replaces the previous content of the chosen stream.
        when (wrappedState) {
            WrappedState.STANDARD -> {
                wrappedPois.postValue(mapPoiWrappers)
            }
            WrappedState.HIGHLIGHTED -> {
                wrappedHighlightedPois.postValue(mapPoiWrappers)
            }
            WrappedState.LANDMARK -> {
                wrappedLandmarkPois.postValue(mapPoiWrappers)
            }
        }
    }

    fun isShuttleEnabled(): Boolean {
        return mMapsModule.isShuttleEnabled
    }

    fun isUserSignedIn(): Boolean {
        // Builds a new UserAuthCache on each call, so the sign-in state is read fresh every time.
        return UserAuthCache(getApplication()).fetchUserSignedIn()
    }

    fun isAnonymousRWTGated(): Boolean {
        return mMapsModule.isAnonymousRWTGated
    }

    /**
     * Unlike the private overload, it ignores POI statuses but requires location permission: user
     * in venue, location on, permission granted, and either no anonymous gating or a signed-in
     * user.
     */
    fun shouldShowWaitTimes(): Boolean {
        return when {
            (isInVenue()) -> {
                WaitTimeUtils.isLocationTurnedOn(getApplication()) && isLocationPermissionEnabled() && (!isAnonymousRWTGated() || isUserSignedIn())
            }
            else -> false
        }
    }

    /**
     * Fetch the walking path, in live data
     *
     * @param poi: [Poi] to get the directions to
     * @return Live data of the list with [Position]
     */
    fun showWalkingPath(poi: Poi?): LiveData<Event<List<Position>?>?> {
        // The destination is captured before launching, so later changes to the POI do not affect
        // this request.
        val destinationPosition = poi?.position
        CoroutineScope(coroutineContext).launch {
            // A missing destination or no known device location posts null at once.
            val location: Location? = MapsModule.instance?.locationLiveData?.value
            if (destinationPosition == null || location == null) {
                _poiWalkingPathLiveData.postValue(null)
                return@launch
            }
            CoroutineScope(coroutineContext).launch {
                try {
                    // The device location is converted into a map position; a null result posts
                    // null and stops.
                    val userPosition = mapsModuleRepository.onLocationChanged(location.latitude, location.longitude)
                            ?: return@launch _poiWalkingPathLiveData.postValue(null)

                    val directionLine = mapsModuleRepository.fetchWalkingPath(
                            getApplication(),
                            userPosition,
                            destinationPosition)
                    // Every call posts into the same LiveData, which is returned right away; the
                    // path arrives later.
                    _poiWalkingPathLiveData.postValue(Event(directionLine))
                } catch (e: Exception) {
                    _poiWalkingPathLiveData.postValue(null)
                }
            }
        }
        return _poiWalkingPathLiveData
    }

    fun onPoiItemSelected(poi: Poi) {
        // Uses setValue, so it must be called on the main thread.
        mapsModuleNavigationEventMutableLiveData.value = MapsModuleNavigationEvent.OnPoiItemSelected(Event(poi))
    }

    /**
     * A non-empty list is posted wrapped in Event; an empty list, a null response or a failure
     * clears the value to null.
     */
    fun getAssociatedEventsForPoi(poiId: String) {
        PoiEventRepository.fetchEventsByPoiId(poiId)
                .addOnSuccessListener { list: PoiEventApiResponse? ->
                    if (list != null && list.events.isNotEmpty()) _associatedEventsForPoiLiveData.setValue(Event(list.events)) else _associatedEventsForPoiLiveData.value = null
                }
                .addOnFailureListener { _associatedEventsForPoiLiveData.value = null }
    }

    /**
     * Triggered when an event associated with a POI is clicked
     */
    fun onAssociatedEventClicked(eventId: String, eventName: String, poiName: String) {
        // Two setValue calls in a row: active observers receive both in order, but an observer
        // that is not active only sees the later report event.
        mapsModuleNavigationEventMutableLiveData.setValue(MapsModuleNavigationEvent.OnPoiAssociatedEventClicked(Event(eventId)))
        val eventPair = Event(Pair(eventName, poiName))
        mapsModuleNavigationEventMutableLiveData.setValue(MapsModuleNavigationEvent.ReportPoiAssociatedEventClicked(eventPair))
    }

    /**
     * Returns the modified categories, or null on any failure. Cancellation exceptions are printed
     * but not sent to Crashlytics.
     */
    private suspend fun refreshCategories(): List<Category>? {
        try {
            val categoryList: List<Category>? = mapsModuleRepository.getCategories()
            Log.d(TAG, "_xxx CAT = " + (categoryList != null && !categoryList.isEmpty()))
            return categoryList?.let { modifyCategoryData(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e !is CancellationException) FirebaseCrashlytics.getInstance().recordException(e)
        }
        return null
    }

    fun refreshCategoriesNow() {
        // Runs on IO, so the result is delivered with postValue.
        launch(Dispatchers.IO) {
            categoriesMutableLiveData.postValue(refreshCategories())
        }
    }

    fun goToAccount() {
        mapsModuleNavigationEventMutableLiveData.value = MapsModuleNavigationEvent.OnGoToAccountSelected
    }

    fun onBuyFastTrackClicked(rideId: String) {
        mapsModuleNavigationEventMutableLiveData.value = MapsModuleNavigationEvent.OnFastTrackSelected(rideId)
    }

    fun firebaseAnalyticsScreen(screenName: String) {
        screenFirebaseAnalyticsEventMutableLiveData.value = Event(screenName)
    }

    /**
     * Posts true only when the repository's in-venue value is exactly true and the caller allows
     * the recenter button; a null value counts as not in venue.
     */
    fun checkIsInVenue(showRecenterFAB: Boolean) {
        (if (mapsModuleRepository.inVenueLiveData.value == true && showRecenterFAB) checkIsInVenueMutableLivedata.postValue(true)
        else checkIsInVenueMutableLivedata.postValue(false))
    }

    /**
     * Asks for location permission at most once: only when neither permission is granted, the app
     * has launched more than once, and no request time is stored yet. With launch count 2 and no
     * stored time it requests; with count 1, or any stored time, it does nothing. The time is
     * saved before requesting so later calls skip.
     */
    fun validateLocationPermissionsEnabled() {
        CoroutineScope(coroutineContext).launch(block = {
            getApplication<Application>()?.let {
                if (!isLocationPermissionEnabled()) {
                    val global = SharedPreferencesCoroutine.getGlobalSharedPreferencesCoroutine(it)
                    val local = SharedPreferencesCoroutine(it, TAG)

                    val launchCount = global.getLong("COUNT_LAUNCH", 0)
                    val lastTimeMillis = local.getLong("lastPermissionRequestTimeKey", 0)
                    if ((launchCount > 1) && (lastTimeMillis == 0L)) {
                        local.putLong("lastPermissionRequestTimeKey", System.currentTimeMillis())
                        PermissionsRepository.requestLocationPermissions("Maps")
                    }
                }
            }
        })
    }

    /**
     * Returns true once per mapPressedInPoiDetail call, clearing the flag and emitting a one-off
     * event; otherwise it returns false.
     */
    fun validateMapPressedInPoiDetail(): Boolean {
        if (mapPressedInPoiDetail) {
            mapPressedInPoiDetail = false
            mapPressedInPoiDetailMutableLiveData.postValue(Event(Unit))
            return true
        }
        return false
    }


    fun mapPressedInPoiDetail() {
        // Only sets the flag; the event is emitted later by validateMapPressedInPoiDetail.
        mapPressedInPoiDetail = true
    }

    companion object {
        private const val TAG = "MapsModuleViewModel"
        /**
         * Matched against Poi.layoutType in extractLandmarkPois.
         */
        private const val LANDMARK = "landmark"
    }


}
