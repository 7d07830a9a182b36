/*
 * Holds the points-of-interest screen state and decides which wait-time prompt, banner text or
 * ride-status hint applies. It does this from network state, location permission, location
 * services, venue presence, sign-in state and the module's gating flags. These checks run in a
 * fixed order, so the first unmet condition picks the message. Results reach the UI through
 * LiveData, mostly by postValue, so observers get them asynchronously. It also shares sign-in and
 * venue LiveData from PoiModuleRepository, and loads a POI's food-and-beverage menu, posting null
 * when the feature is off, no menu matches or the request fails.
 */
package io.te2.poi

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.te2.core.CoreModule
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.Category
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.poimenu.ApiPoiMenu
import com.renvodex.te2.core.service.PoiMenuRepository
import io.te2.poi.util.WaitTimeUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@Suppress("unused")
class PoiModuleViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {
    /**
     * Coroutines launched from this view model run on the main dispatcher as children of this job.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val poiModuleRepository = PoiModuleRepository
    private val poiModule = PoiModule.instance

    /**
     * Exposed as read-only, but setDiningPoiList casts it back, so it must stay a MutableLiveData
     * instance.
     */
    val diningPoiListLiveData: LiveData<List<Poi>?> = MutableLiveData()
    /**
     * Without this name, Kotlin would call the setter of an "is" property setMapsViewShowing for
     * Java callers; this keeps setIsMapsViewShowing.
     */
    @set:JvmName("setIsMapsViewShowing")
    var isMapsViewShowing = true

    private val _locationServicesPromptShownLiveData = MutableLiveData<String>()
    val locationServicesPromptShownLiveData: LiveData<String> = _locationServicesPromptShownLiveData

    private val _outOfVenuePromptLiveData = MutableLiveData<String>()
    val outOfVenuePromptLiveData: LiveData<String> = _outOfVenuePromptLiveData

    private val _anonymousUserPromptShownLiveData = MutableLiveData<String>()
    val anonymousUserPromptShownLiveData: LiveData<String> = _anonymousUserPromptShownLiveData

    private val _waitTimeBannerMessageLiveData = MutableLiveData<String?>()
    val waitTimeBannerMessageLiveData: LiveData<String?> = _waitTimeBannerMessageLiveData

    private val poiMenuMutableLiveData: MutableLiveData<Pair<ApiPoiMenu, Boolean>> = MutableLiveData()
    val poiMenuLiveData: LiveData<Pair<ApiPoiMenu, Boolean>> = poiMenuMutableLiveData

    private val poiMenuTapMutableLiveData: MutableLiveData<ApiPoiMenu> = MutableLiveData()
    val poiMenuTapLiveData: LiveData<ApiPoiMenu> = poiMenuTapMutableLiveData

    val isUserSignedInLiveData = PoiModuleRepository.isUserSignedInLiveData

    fun setDiningPoiList(poiList: List<Poi>?) {
        (diningPoiListLiveData as MutableLiveData<List<Poi>?>).postValue(poiList)
    }

    fun isInVenue(): Boolean {
        return poiModuleRepository.isInVenue()
    }

    fun isUserSignedIn(): Boolean {
        // A sign-in LiveData that has not emitted yet holds null, which counts as signed out here.
        return isUserSignedInLiveData.value == true
    }

    fun isAnonymousRWTGated(): Boolean {
        return poiModule.isAnonymousRWTGated
    }

    fun isLocationRWTGated(): Boolean {
        return poiModule.isLocationRWTGated
    }

    /**
     * Posts the label to one prompt only, the first that matches: services off beats out of venue,
     * which beats anonymous gating; if none match, nothing is posted.
     */
    fun notifyRightWaitTimeBannerShown(label: String) {
        when {
            !WaitTimeUtils.isLocationServicesOn(getApplication()) -> {
                _locationServicesPromptShownLiveData.postValue(label)
            }
            !isInVenue() && isLocationRWTGated() -> {
                _outOfVenuePromptLiveData.postValue(label)
            }
            !isUserSignedIn() && isAnonymousRWTGated() -> {
                _anonymousUserPromptShownLiveData.postValue(label)
            }
        }
    }

    /**
     * Either a coarse or a fine location grant is enough.
     */
    private fun isLocationPermisionEnabled(): Boolean {
        return (ContextCompat.checkSelfPermission(
            getApplication(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            getApplication(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    //Use this method when you need to update the wait time banner
    fun updateWaitTimeBannerMessage() {
        val isThemePark = CoreModule.baseModuleConfig.themePark
        val isSkiResort = CoreModule.baseModuleConfig.isSkiResort
        // The banner only applies to theme parks that are not ski resorts and have a connection;
        // otherwise null clears it. For example, with permission granted, services on and the user
        // outside the venue under location gating, wait_times_msg is posted.
        if(isNetworkAvailable() && (isThemePark && !isSkiResort)) {
            if (!isLocationPermisionEnabled()) {
                _waitTimeBannerMessageLiveData.postValue(getApplication<Application>().resources.getString(R.string.location_permission_msg))
            } else if (!WaitTimeUtils.isLocationServicesOn(getApplication())) {
                _waitTimeBannerMessageLiveData.postValue(getApplication<Application>().resources.getString(R.string.location_services_msg))
            } else if (!isInVenue() && isLocationRWTGated()) {
                _waitTimeBannerMessageLiveData.postValue(getApplication<Application>().resources.getString(R.string.wait_times_msg))
            } else if (!isUserSignedIn() && isAnonymousRWTGated()) {
                _waitTimeBannerMessageLiveData.postValue(getApplication<Application>().resources.getString(R.string.sign_in_msg))
            } else {
                _waitTimeBannerMessageLiveData.postValue(null)
            }
        } else {
            _waitTimeBannerMessageLiveData.postValue(null)
        }
    }

    //If we should show the ride status message or image
    fun shouldShowRideStatus(): Boolean {
        if(isNetworkAvailable()) {
            // These are the banner's conditions without the theme-park check; && binds tighter
            // than ||, so the last clause reads as not signed in and anonymous gated. Any blocked
            // gate returns true; with no network the answer is false.
            if (!isLocationPermisionEnabled() ||
                !WaitTimeUtils.isLocationServicesOn(getApplication()) || (!isInVenue() && isLocationRWTGated()) ||
                !isUserSignedIn() && isAnonymousRWTGated()
            ) {

                return true
            }
        } else {
            return false
        }
        return false
    }

    private fun isNetworkAvailable(): Boolean {
        // A null active network counts as unavailable.
        val connectivityManager = getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo

        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }


    fun getPoiDataProvider(): PoiDataProvider {
        return poiModule.poiDataProvider
    }

    val checkIsInVenue = PoiModuleRepository.isInVenueLiveData

    val locationServicesOnLiveData = PoiModuleRepository.locationServicesOnLiveData

    /**
     * The resource value is divided by 60000 with integer division, so 300000 gives 5, 90000 gives
     * 1 and anything under 60000 gives 0.
     */
    private val minutesToRefresh = application.resources.getInteger(R.integer.ride_wait_time_refresh_interval) / 60000

    fun restartUpdateWaitTimeTimer() {
        refreshTimeLiveData.restart()
    }

    /**
     * Built from minutesToRefresh, so it must stay declared after it, because property
     * initializers run top to bottom.
     */
    val refreshTimeLiveData: RefreshTimeLiveData = RefreshTimeLiveData(60000, minutesToRefresh)

    fun shouldShowWaitTimes(poiList: List<Poi>): Boolean {
        var showTimes = true
        // A wait time of 0 counts; a missing status or wait time becomes -1 and does not.
        val poisWithTimesIndex = poiList.indexOfFirst { poi -> (poi.status?.waitTime ?: -1) >= 0 }
        if (poisWithTimesIndex == -1) {
            showTimes = false
        }
        var isInGateRegion = true
        if(isAnonymousRWTGated()){
            isInGateRegion = isUserSignedIn()
        }
        else if(isLocationRWTGated()) {
            isInGateRegion = isInVenue()
        }
        // Times show only when the user is in the venue, location is on per isLocationTurnedOn,
        // the gate passes and at least one POI has a time.
        if (!isInVenue() || !WaitTimeUtils.isLocationTurnedOn(getApplication()) || !isInGateRegion) showTimes = false
        else if (!showTimes) showTimes = false
        return showTimes
    }

    fun poiSelected(poi: Poi) {
        poiModuleRepository.poiSelected(poi)
    }

    fun categorySelected(category: Category) {
        poiModuleRepository.categorySelected(category)
    }

    fun locationCheck(activity: FragmentActivity?, screenPoiList: String) {
        poiModuleRepository.locationCheck(screenPoiList)
    }

    fun poiListPageViewed() {
        poiModuleRepository.poiListPageViewed()
    }

    // checks if poiMenu is non-null and posts it to observers on poiMenuLiveData
    fun getPoiMenu(poiId: String,isComingFromPoiDetailFragment:Boolean = false) {
        if(CoreModule.isFoodAndBeverageEnabled) {
            // The current venue id comes from the shared module's data provider at call time.
            PoiMenuRepository.getPoiMenus(PoiModule.instance.poiDataProvider.currentVenueId, true)
                .addOnSuccessListener { returnList ->
                    //*check returned Menu's list for poiMenu with poiId = current POI
                    //*if found, send it to observer
                    val poiMenu = PoiMenuRepository.doesPoiContainMenu(poiId, returnList)
                    // The flag travels with the menu so observers can tell where the request came
                    // from. Null is also posted on no match, on failure and when the feature is
                    // off, even though the declared type is a non-null Pair, so observers must
                    // handle null.
                    poiMenu?.let { menu ->
                        poiMenuMutableLiveData.postValue(Pair(menu,isComingFromPoiDetailFragment))
                    } ?: poiMenuMutableLiveData.postValue(null)
                }.addOnFailureListener {
                    poiMenuMutableLiveData.postValue(null)
                }
        } else poiMenuMutableLiveData.postValue(null)
    }

    fun poiMenuTap(poiMenu: ApiPoiMenu) {
        poiMenuTapMutableLiveData.postValue(poiMenu)
    }

    // Search tags list in PoiMenu for TAG with action.module="menuview" and return its label (text)
    // (the last matching tag with a label wins); return null if not found
    fun getMenuCTAText(poiMenu: ApiPoiMenu): String? {
        var ctaText: String? = null
        poiMenu.tags?.let { tags ->       // search tags for table service TAG
            if (tags.isNotEmpty()) {
                // A matching tag with a null label leaves any earlier label in place instead of
                // resetting it.
                tags.forEach { tag ->
                    tag.action?.let { action ->
                        if (action.module == "menuview") tag.label?.let { label -> ctaText = label }
                    }
                }
            }
        }
        return ctaText                  // null if not found
    }

    private val screenFirebaseAnalyticsEventMutableLiveData = MutableLiveData<Event<String>>()
    val screenFirebaseAnalyticsEventLiveData: LiveData<Event<String>> get() = screenFirebaseAnalyticsEventMutableLiveData

    fun firebaseAnalyticsScreen(screenName: String) {
        // This assigns value instead of posting it, so it must be called on the main thread.
        screenFirebaseAnalyticsEventMutableLiveData.value = Event(screenName)
    }

    // Returns true if the tags list in PoiMenu has a TAG with action.module="menuview"
    fun showMenuLinkButton(apiPoiMenu: ApiPoiMenu): Boolean {
        var seeMenu = false
        apiPoiMenu.tags?.let { tags ->
            if (tags.isNotEmpty()) {
                tags.forEach { tag ->
                    tag.action?.let { action ->
                        if (action.module == "menuview") {
                            seeMenu = true
                            // return@forEach only ends the current lambda call, so the remaining
                            // tags are still visited; once set, the result stays true.
                            return@forEach
                        }
                    }
                }
            }
        }
        return seeMenu
    }

}
