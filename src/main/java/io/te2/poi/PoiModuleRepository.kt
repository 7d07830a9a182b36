/*
 * Singleton that holds shared state for the POI screens: venue membership, the selected POI and
 * category, whether location services are on, and list-page views. Each piece is exposed as
 * read-only LiveData backed by a private MutableLiveData written with postValue, so setters can
 * run off the main thread. In-venue state is stored per venue id, and only the current venue's
 * state drives the observable flag. Callers that ask for categories while a fetch is in flight
 * share that one pending Task.
 */
package io.te2.poi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.Category
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.permissions.PermissionsRepository

object PoiModuleRepository {

    /**
     * This is read once when the object is first touched, so PoiModule.instance must already be
     * set up by then.
     */
    private val poiDataProvider = PoiModule.instance.poiDataProvider

    // Venue affiliation
    private val isInVenueMutableLiveData = MutableLiveData<Boolean>()
    val isInVenueLiveData: LiveData<Boolean> = isInVenueMutableLiveData

    // Last value handed to postValue, which may not yet be applied
    private var lastPostedInVenue: Boolean? = null

    // In-venue state per venue id
    private val inVenueMap: MutableMap<String?, Boolean> = mutableMapOf()

    // Selected POI
    private val selectedPoiMutableLiveData = MutableLiveData<Poi>()
    val selectedPoiLiveData: LiveData<Poi> = selectedPoiMutableLiveData

    // Selected Category
    private val selectedCategoryMutableLiveData = MutableLiveData<Category>()
    val selectedCategoryLiveData: LiveData<Category> = selectedCategoryMutableLiveData

    private var pendingCategoriesTask: Task<List<Category>>? = null

    val isUserSignedInLiveData: LiveData<Boolean> = PoiModule.instance.isUserSignedInLiveData

    // Permissions
    // emits when a location permission check has been requested
    val locationCheckRequestedLiveData: LiveData<Event<String>> =
        PermissionsRepository.locationPermissionRequestedLiveData

    private val locationServicesOnMutableLiveData = MutableLiveData<Boolean>()
    val locationServicesOnLiveData: LiveData<Boolean> = locationServicesOnMutableLiveData

    private fun getVenueId(): String? {
        return poiDataProvider.currentVenueId
    }

    // Venues
    fun isInVenue(): Boolean = isInVenueLiveData.value == true

    fun setInVenue(inVenue: Boolean) {
        // postValue applies later on the main thread, so this check reads the last posted value,
        // including one still pending.
        if (lastPostedInVenue != inVenue) {
            lastPostedInVenue = inVenue
            isInVenueMutableLiveData.postValue(inVenue)
        }
        // The key is the current venue id, which may be null, so a state set with no current venue
        // is stored under null.
        inVenueMap[getVenueId()] = inVenue
    }

    /**
     * Only a call for the current venue moves the observable flag. For example, with current venue
     * "A", setInVenue(true, "B") only records B as true in the map.
     */
    fun setInVenue(inVenue: Boolean, venueId: String) {
        if (getVenueId() == venueId) {
            if (lastPostedInVenue != inVenue) {
                lastPostedInVenue = inVenue
                isInVenueMutableLiveData.postValue(inVenue)
            }
        }
        inVenueMap[venueId] = inVenue
    }

    /**
     * An id never passed to either setter yields false.
     */
    fun isInVenue(venueId: String): Boolean = inVenueMap[venueId] == true

    // Location
    fun setLocationTurnedOn(on: Boolean) {
        locationServicesOnMutableLiveData.postValue(on)
    }

    // Poi Selected
    fun poiSelected(poi: Poi) {
        selectedPoiMutableLiveData.postValue(poi)
    }

    // Category Selected
    fun categorySelected(category: Category) {
        selectedCategoryMutableLiveData.postValue(category)
    }

    // Location
    fun locationCheck(screenPoiList: String) {
        PermissionsRepository.requestLocationPermissions(screenPoiList)
    }

    // Categories: reuses the in-flight fetch until it completes
    fun getCategoriesTask(): Task<List<Category>> {
        var task = pendingCategoriesTask
        // A new fetch starts only when none is pending. Once the task succeeds or fails the slot
        // is cleared, so the next call fetches again.
        if (task == null) {
            task = poiDataProvider.fetchCategories().also {
                pendingCategoriesTask = it
                it.addOnSuccessListener {
                    pendingCategoriesTask = null
                }
                it.addOnFailureListener {
                    pendingCategoriesTask = null
                }
            }
        }
        return task
    }

    // POI list view
    private val poiListPageViewedMutableLiveData = MutableLiveData<Event<Boolean>>()
    val poiListPageViewedLiveData: LiveData<Event<Boolean>> = poiListPageViewedMutableLiveData
    
    fun poiListPageViewed() {
        // Each call posts a fresh Event even though the payload is always true, so observers can
        // tell repeated views apart.
        poiListPageViewedMutableLiveData.postValue(Event(true))
    }
}
