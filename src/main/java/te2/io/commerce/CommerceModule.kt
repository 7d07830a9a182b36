/*
 * Holds the commerce feature's shared state in one singleton: its configuration, the current venue
 * and time zone, the auth token and the bridge to the host app. `init` must run first, because the
 * lateinit fields it fills are read by nearly every other member. Assigning `dataRetriever` starts
 * a background venue fetch on the module's own scope. That fetch sets the time zone and, through
 * `setCurrentVenue`, tells `CommerceRepository` when the venue changes. LiveData streams report
 * purchases, POI and category selections, presence in the venue and whether an auth token is
 * available. `startFoodAndBevActivityInMenu` loads menu data through the repository and then opens
 * the food-and-beverage screen.
 */
package te2.io.commerce

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.Category
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.User
import com.renvodex.te2.core.model.poimenu.ApiPoiMenu
import com.renvodex.te2.core.model.seasonpasses.BeldaVexBridge
import com.renvodex.te2.core.network.BaseModuleConfig
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import te2.io.commerce.foodandbeverage.activity.FoodAndBevActivity

object CommerceModule : CoroutineScope {

    /**
     * Starts as the configured venue and is replaced by `setCurrentVenue`. It is the key used by
     * the venue maps in `moduleConfig` and by `inVenueMap`.
     */
    internal lateinit var venueId: String
    internal lateinit var application: Application
    internal lateinit var moduleConfig: CommerceModuleConfig

    internal lateinit var baseModuleConfig: BaseModuleConfig

    internal lateinit var authManager: AuthManager
    /**
     * An empty string means no token. `authTokenAvailableLiveData` relies on that when it decides
     * whether to report true without fetching.
     */
    internal var authToken = ""

    internal var isThemePark = false

    fun isStripeEnabled() =
        moduleConfig.isStripeEnabled

    fun isBrainTreeEnabled() =
        moduleConfig.isBrainTreeEnabled

    /**
     * Returns false when there is no active network. It needs `init` to have run, because
     * `application` is lateinit.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork?.isConnected ?: false
    }

    fun isFoodAndBeverageEnabled() =
        moduleConfig.isFoodAndBeverageEnabled

    fun isReserveDiningEnabled() =
        moduleConfig.isReserveDiningEnabled

    fun isFoodAndBeverageDiscountsEnabled() =
        moduleConfig.isFoodAndBeverageDiscountsEnabled

    fun isFoodAndBeverageDiningPlansEnabled() =
        moduleConfig.isFoodAndBeverageDiningPlansEnabled

    fun isFoodAndBeverageLocationVerificationEnabled() =
        moduleConfig.isFoodAndBeverageLocationVerificationEnabled

    fun isFoodAndBeverageShowSalesTax() =
        moduleConfig.isFoodAndBeverageShowSalesTax

    fun isFoodAndBeverageShowSubtotal() =
        moduleConfig.isFoodAndBeverageShowSubtotal

    /**
     * -1 is the value that turns the hard-coded ready time off. Any other value, including 0,
     * turns it on.
     */
    fun isFoodAndBeverageHardcodedReadyTimeEnabled() =
        moduleConfig.hardCodedFoodReadyTimeInMinutes != -1L

    fun getFoodAndBeverageHardcodedReadyTimeInMinutes() =
        moduleConfig.hardCodedFoodReadyTimeInMinutes

    fun isOrderHistoryEnabled() =
        moduleConfig.isOrderHistoryEnabled

    fun isGooglePayEnabled() =
        moduleConfig.isGooglePayEnabled

    /**
     * Keeps the most recent token request. It is set back to null on failure so that
     * `authTokenAvailableLiveData` starts a new fetch, and it stays set after a success.
     */
    var fetchAccessTokenTask: Task<String>? = null

    /**
     * Setting the bridge fetches its venue and applies the venue's time zone.
     */
    var dataRetriever: CommerceModuleAppRepositoryBridge? = null
        set(value) {
            field = value
            // The fetch runs asynchronously, so the setter returns before the time zone is
            // updated. Assigning null stores null and the coroutine then does nothing.
            launch {
                value?.fetchVenue()?.let {
                    currentVenueTimeZone = TimeZone.getTimeZone(it.timeZone)
                    it.id?.let {
                        // If the fetched id equals the current `venueId`, `setCurrentVenue`
                        // returns at once. Otherwise it fetches the venue a second time and
                        // notifies the repository.
                        setCurrentVenue(it)
                    }
                }
            }
        }

    var currentVenueTimeZone: TimeZone = TimeZone.getDefault()
        get() {
            // The getter throws while no bridge is set, even though the field already holds the
            // device default.
            dataRetriever ?: throw IllegalStateException("please set dataRetriever first")
            return field
        }
        internal set

    fun init(application: Application, moduleConfig: CommerceModuleConfig) {
        this.application = application
        this.moduleConfig = moduleConfig
        baseModuleConfig = moduleConfig.baseModuleConfig
        venueId = moduleConfig.baseModuleConfig.venueId
        isThemePark = moduleConfig.baseModuleConfig.themePark
        // A missing token becomes "", which the rest of the object reads as no token.
        authToken = moduleConfig.authToken ?: ""
        authManager = moduleConfig.authManager
    }

    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    suspend fun setCurrentVenue(venueId: String) {
        val oldVenue = this.venueId
        this.venueId = venueId
        // `venueId` is assigned before the comparison. Example: with "A" current, calling with "A"
        // returns early; calling with "B" refetches the venue, updates the time zone and calls
        // `onVenueChanged("B")`.
        if(oldVenue == venueId)return
        // Throws NullPointerException if no bridge is set. A null venue leaves the time zone
        // unchanged, but the repository is still notified.
        dataRetriever!!.fetchVenue()?.let {
            currentVenueTimeZone = TimeZone.getTimeZone(it.timeZone)
        }
        CommerceRepository.onVenueChanged(venueId)
    }

    /**
     * Every call starts a new token request and replaces `fetchAccessTokenTask`. A success
     * overwrites `authToken`.
     */
    fun fetchAuthToken(): Task<String> {
        val task = authManager.fetchAccessTokenTask(null)
        fetchAccessTokenTask = task

        task.addOnSuccessListener {
            authToken = it
        }
        task.addOnFailureListener {
            fetchAccessTokenTask = null
        }

        return task
    }

    /**
     * Passes whether location permissions are granted on to the repository
     */
    fun setLocationPermissions(onOff: Boolean) {
        CommerceRepository.setLocationPermissions(onOff)
    }

    fun startTrackerModule() {
        dataRetriever?.startTrackerModule()
    }

    fun launchWalkingManActivity(activity: Activity, poiId: String) {
        dataRetriever?.launchWalkingManActivity(
            activity, poiId)
    }

    fun getHasInternetConnectionLiveData(): LiveData<Boolean> =
        dataRetriever?.getHasInternetConnectionLiveData() ?: throw IllegalStateException("please set dataRetriever first")

    fun getGetUserTask(): Task<User> =
        dataRetriever?.getUserProfile() ?: Tasks.forException(IllegalStateException("Data retriever is null"))

    fun getGetSeasonPasses(): Task<List<BeldaVexBridge>> =
        dataRetriever?.getSeasonPasses() ?: Tasks.forException(IllegalStateException("Data retriever is null"))

    suspend fun saveBeldaVexByQuickCode(quickCode: String): BeldaVexBridge {
        // Fails with IllegalStateException before any bridge call is made.
        if (dataRetriever == null) {
            throw IllegalStateException("CommerceModule.dataRetriever is null")
        }
        return dataRetriever!!.saveBeldaVexByQuickCode(quickCode)
    }

    private val purchaseSuccessMutableLiveData = MutableLiveData<PurchaseDetails>()
    val purchaseSuccessLiveData: LiveData<PurchaseDetails> = purchaseSuccessMutableLiveData

    //post MutableLiveData with currency and billableAmountInCart
    fun purchaseSuccess(currency: String, billableAmountInCart: Double) {
        // `postValue` can be called from any thread. Several quick posts may merge, and then
        // observers see only the last one.
        purchaseSuccessMutableLiveData.postValue(PurchaseDetails(currency, billableAmountInCart))
    }

    /**
     * Values are wrapped in `Event` so that each selection is delivered as an event.
     */
    private val selectedPoiMutableLiveData = MutableLiveData<Event<Poi>>()
    val selectedPoiLiveData: LiveData<Event<Poi>> = selectedPoiMutableLiveData

    private val selectedCategoryMutableLiveData = MutableLiveData<Event<Category>>()
    val selectedCategoryLiveData: LiveData<Event<Category>> = selectedCategoryMutableLiveData

    /**
     * A venue with no recorded state counts as not in the venue.
     */
    fun isUserInVenue() = isInVenue(venueId)


    fun onPoiSelected(poi: Poi) {
        selectedPoiMutableLiveData.postValue(Event(poi))
    }

    fun onCategorySelected(category: Category) {
        selectedCategoryMutableLiveData.postValue(Event(category))
    }

    private val isInVenueMutableLiveData = MutableLiveData<Boolean>()
    val isInVenueLiveData: LiveData<Boolean> = isInVenueMutableLiveData
    // Last value handed to postValue, which may not yet be applied
    private var lastPostedInVenue: Boolean? = null
    private val inVenueMap = mutableMapOf<String, Boolean>()

    /**
     * called when the user's presence in a venue changes
     */
    fun setInVenue(inVenue: Boolean, venueId: String) {
        // Posts only for the current venue, and only when the state differs from the last value
        // posted. It compares against `lastPostedInVenue` rather than the LiveData value, because
        // a posted value may not be applied yet.
        if (this.venueId == venueId && lastPostedInVenue != inVenue) {
            lastPostedInVenue = inVenue
            isInVenueMutableLiveData.postValue(inVenue)
        }
        // The map records every venue, including ones that are not current, so `isUserInVenue`
        // answers correctly after a venue switch.
        inVenueMap[venueId] = inVenue
    }

    private fun isInVenue(venueId: String) = inVenueMap[venueId] == true

    fun refreshOrderHistoryData() {
        // Does nothing when order history is disabled. On failure the stored data is set to null.
        if(isOrderHistoryEnabled()) {
            CommerceRepository.getOrderHistory()
                .addOnSuccessListener {
                    Log.d(TAG, "order history successfully loaded")
                    CommerceRepository.setOrderHistoryData(it)
                }
                .addOnFailureListener {
                    Log.d(TAG, "order history failed to load")
                    CommerceRepository.setOrderHistoryData(null)
                }
        }
    }

    suspend fun startFoodAndBevActivityInMenu(activity: Activity, venueId: String, apiPoiMenu: ApiPoiMenu): Boolean {
        val menu = apiPoiMenu.menus
        // Returns false without loading anything when there are no menus or the first menu has no
        // id. Only the first menu is ever used.
        if (menu == null || menu.isEmpty()) {
            return false
        }
        val menuId = menu[0].id ?: return false
        try {
            val menuData = CommerceRepository.getMenuByMenuIdAndPlace(venueId, apiPoiMenu.id, menuId)
            CommerceRepository.getOrderWindowByPlaceId(venueId, apiPoiMenu.id)
            CommerceRepository.refreshMenuLiveData(menuData)

//            the cart is ONLY cleared if a different menu than the one that is currently selected is being selected,
//            so the cart is not restarted every time the user selects a category / item on the same menu.
            if (CommerceRepository.getMenuIdSelected() != menuId) {
                Cart.clear()
            }
            CommerceRepository.setMenuIdSelected(menuId)

            CommerceRepository.setPoiIdMenuSelected(apiPoiMenu.id)
            CommerceRepository.setPoiDisplayNameMenuSelected(apiPoiMenu.label ?: "")

            activity.startActivity(Intent(activity, FoodAndBevActivity::class.java))
            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
            return true
        } catch (e: Exception) {
            // On any failure the menu LiveData is reset to null before the exception is rethrown
            // to the caller.
            CommerceRepository.refreshMenuLiveData(null)
            Log.e(TAG, " onPoiMenuSelected ", e)
            throw e
        }
    }

    /**
     * Returns "" when no bridge is set or the bridge returns no name.
     */
    fun getPoiName(placeId: String) = dataRetriever?.getPoiName(placeId) ?: ""

    /**
     * Looks up the current `venueId`. An unlisted venue gives "", and so do the two getters below.
     */
    fun getVenuePhoneNumber() = moduleConfig.venuePhoneNumberMap[venueId] ?: ""

    fun getVenueDeliveryTime() = moduleConfig.venueDeliveryTimeMap[venueId] ?: ""

    fun getVenueDeliveryDescription() = moduleConfig.venueDeliveryDescriptionMap[venueId] ?: ""

    interface CommerceModuleAppRepositoryBridge {
        suspend fun fetchVenue(): com.renvodex.te2.core.model.Venue?
        fun launchWalkingManActivity(activity: Activity, poiId: String)
        fun getHasInternetConnectionLiveData(): LiveData<Boolean>
        fun getUserProfile(): Task<User>
        fun getSeasonPasses(): Task<List<BeldaVexBridge>>
        suspend fun saveBeldaVexByQuickCode(quickCode: String): BeldaVexBridge
        fun getPoiName(poiId: String?): String?
        fun startTrackerModule()
    }

    /**
     * Carries what `purchaseSuccess` was given; `purchaseAmount` is the `billableAmountInCart`
     * value.
     */
    class PurchaseDetails(
        val currency: String,
        val purchaseAmount: Double
    )

    private const val TAG = "CommerceModule"

    val authTokenAvailableLiveData = object : MutableLiveData<Boolean>() {
        private fun listenForToken() {
            var task = fetchAccessTokenTask
            // A new fetch starts when there is no task or the last one failed. A pending or
            // successful task reports true at once, before a pending one has finished.
            if (task == null || task.isComplete && !task.isSuccessful) {
                setValue(false)
                task = fetchAuthToken()
            } else { //a request is in progress or has already succeeded
                setValue(true)
            }
            // Play Services runs listeners added without an executor on the main thread, which
            // `setValue` requires.
            task.addOnSuccessListener {
                // A successful result of null does not change the value.
                if(it != null) {
                    setValue(true)
                }
            }
        }

        override fun onActive() {
            super.onActive()
            // Called when the first observer becomes active. If the value is already true, nothing
            // is fetched.
            val value = value
            // Only a value other than true triggers a re-check, so observers that already saw true
            // are not sent through another fetch.
            if (value != true) {
                if (authToken.isNotEmpty()) {
                    setValue(true)
                } else {
                    listenForToken()
                }
            }
        }
    }
}
