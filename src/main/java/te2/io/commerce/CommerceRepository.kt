/*
 * Holds the food and beverage commerce state as a process-wide singleton: it fetches and caches
 * menus, turns them into category lists for the ordering screens, sends orders through a Retrofit
 * client, keeps the current order's status in preferences for the home banner, and loads order
 * history through a background worker. A menu passed to refreshMenuLiveData reaches the observer
 * registered in init, which rebuilds the categories, discounts, nutrition link and content from
 * it. The client is built by initFields when the object is first used and again on each venue
 * change, so every network call goes to the venue set last. Sign-in, sign-up and sign-out reset
 * the payment sessions and clear the order history, and sign-in also refreshes it.
 */
package te2.io.commerce

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.preference.PreferenceManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.renvodex.te2.core.caching.SharedPreferencesCoroutine
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.User
import com.renvodex.te2.core.model.ValueVenueDetail
import com.renvodex.te2.core.model.VenueDetail
import com.renvodex.te2.core.model.seasonpasses.BeldaVexBridge
import com.renvodex.te2.core.service.PoiMenuRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.text.NumberFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import te2.io.braintree.BrainTreeRepository
import te2.io.commerce.exception.ErrorCode422Exception
import te2.io.commerce.foodandbeverage.MenuCache
import te2.io.commerce.foodandbeverage.OrderHistoryCache
import te2.io.commerce.foodandbeverage.model.CreateOrderCategory
import te2.io.commerce.foodandbeverage.model.CreateOrderProductData
import te2.io.commerce.foodandbeverage.model.CustomizeSection
import te2.io.commerce.foodandbeverage.model.ModifierData
import te2.io.commerce.foodandbeverage.model.copyWithStateReset
import te2.io.commerce.foodandbeverage.model.toCustomizeSection
import te2.io.commerce.foodandbeverage.model.toRequiredModifierSection
import te2.io.commerce.foodandbeverage.orderhistory.OrderHistory
import te2.io.commerce.foodandbeverage.rest.ApiCheckinOrder
import te2.io.commerce.foodandbeverage.rest.ApiCreateOrder
import te2.io.commerce.foodandbeverage.rest.ApiCreateOrderResponse
import te2.io.commerce.foodandbeverage.rest.ApiDiscountType
import te2.io.commerce.foodandbeverage.rest.ApiMenuContent
import te2.io.commerce.foodandbeverage.rest.ApiMenuDetails
import te2.io.commerce.foodandbeverage.rest.ApiMenuLinks
import te2.io.commerce.foodandbeverage.rest.ApiOrderDiscountResponse
import te2.io.commerce.foodandbeverage.rest.ApiOrderProblems
import te2.io.commerce.foodandbeverage.rest.ApiOrderStatus
import te2.io.commerce.foodandbeverage.rest.ApiOrderWindowResponse
import te2.io.commerce.foodandbeverage.rest.ApiRemovedLineItemReason
import te2.io.commerce.foodandbeverage.rest.ApiSubmitAndCheckin
import te2.io.commerce.foodandbeverage.rest.ApiSubmitAndCheckinResponse
import te2.io.commerce.foodandbeverage.rest.getIconActiveImage
import te2.io.commerce.service.CommerceOrderHistoryWorker
import te2.io.commerce.service.CommerceRetrofitClient
import te2.io.commerce.stripe.StripeCustomerSession

object CommerceRepository {

    /**
     * Set from the first product's currency code whenever a menu is converted into categories, and
     * copied into BrainTreeRepository at the same time; it stays null until a menu with products
     * has been converted.
     */
    var CART_CURRENCY: String? = null
    /**
     * Only createOrder checks this status; it turns the response into ErrorCode422Exception
     * instead of returning null.
     */
    private const val ERROR_CODE_422 = 422
    /**
     * Assigned by initFields, which init calls, so it is ready before any method of the object
     * runs; onVenueChanged replaces it with a client for the new venue.
     */
    lateinit var client: CommerceRetrofitClient

    const val NO_TOKEN = "NO_TOKEN"

    /**
     * Keeps the job started by startHomeBannerTimer so that a later call can cancel it before
     * starting a new one.
     */
    private var homeBannerTimer: Job? = null

    /**
     * saveOrderReadyTimeInMilli writes the same time under this key and under
     * KEY_PICK_UP_ORDER_DATE_STORED; the banner timer reads this key, while
     * getRemainingMillisecondsOrdeReadyForPickUpTime reads the other one.
     */
    private object SharedPreferencesKeys {
        const val KEY_ORDER_READY_TIME_IN_MILLI = "KEY_ORDER_READY_TIME_IN_MILLI"
    }

    /**
     * Associated with NUTRITION_INFO Links section in the API for
     * finding a link for nutrition facts
     */
    private const val NUTRITION_INFO = "NUTRITION_INFO"

    const val MOBILE_ZONE = "INSIDE_TAKE_OUT"

    // SharedPreferences
    private const val KEY_ORDER_ID = "KEY_ORDER_ID"
    /**
     * These keys, together with KEY_ORDER_ID above, hold the state of the current order for the
     * home banner, and clearAllOrderHomeSharedPreferences removes all of them together.
     */
    private const val KEY_DISPLAY_ORDER_ID = "KEY_DISPLAY_ORDER_ID"
    private const val KEY_IS_PENDING_ORDER_ID = "KEY_IS_PENDING_ORDER_ID"
    private const val KEY_IS_ORDER_READY_FOR_PICKUP = "KEY_IS_ORDER_READY_FOR_PICKUP"
    private const val KEY_PENDING_ORDER_DATE_STORED = "KEY_PENDING_ORDER_DATE_STORED"
    private const val KEY_PICK_UP_ORDER_DATE_STORED = "KEY_PICK_UP_ORDER_DATE_STORED"
    private const val KEY_POI_ID_WHERE_ORDER_WAS_MADE = "KEY_POI_ID_WHERE_ORDER_WAS_MADE"
    private const val KEY_POI_NAME_WHERE_ORDER_WAS_MADE = "KEY_POI_NAME_WHERE_ORDER_WAS_MADE"

    /**
     * In-memory copy of the last menu read from the cache or fetched, keyed by venue, place and menu ids
     */
    private var menuData: Pair<String?, ApiMenuDetails?>? = null

    /**
     * Product from the cart that is being edited
     */
    private var cartProductToEdit: CreateOrderProductData? = null


    /**
     * Set together with cartProductToEdit and cartUuidtoEdit by setCreateOrderProductData, and 0
     * until then.
     */
    private var cartProductToEditQuantity = 0

    /**
     * Latest menu details; the create order category list is built from it
     */
    private var menuMutableLiveData = MutableLiveData<ApiMenuDetails?>()

    /**
     * A cached menu is reused for six hours, order history for one hour, and ten minutes is the
     * window for the pickup countdown, the home banner and the CHECKED_IN status in order history.
     */
    private val ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1)
    private val SIX_HOURS_MILLIS = TimeUnit.HOURS.toMillis(6)
    private val TEN_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(10)

    private val menuAvailableDisabledLiveData = MutableLiveData<Boolean?>()
    /**
     * Lazy, so the LiveData is taken from CommerceModule only when it is first read.
     */
    val hasInternetConnectionLiveData: LiveData<Boolean> by lazy {
        CommerceModule.getHasInternetConnectionLiveData()
    }

    /**
     * These hold the menu and POI the user has picked in memory only; they are empty strings until
     * the setters below are called.
     */
    private var menuIdSelected = ""
    private var poiIdMenuSelected = ""

    /**
     * ID of the store where the menu was purchased.
     */
    private var poiIdSelectedMenuOrdered = ""

    /**
     * setPoiDisplayNameMenuOrdered copies this into poiNameMenuOrdered and persists it.
     */
    private var poiNameMenuSelected = ""

    private var poiNameMenuOrdered = ""


    /**
     * Created on first use with the application context; the order history paths and
     * getOrderHistoryCache all share this single instance.
     */
    private val orderHistoryCache: OrderHistoryCache by lazy {
        OrderHistoryCache(CommerceModule.application)
    }

    /**
     * Holds the raw order responses; the observer registered in init maps each new value into
     * orderHistoryListMutableLiveData.
     */
    private val orderHistoryMutableLiveData = MutableLiveData<List<ApiCreateOrderResponse>>()
    val orderHistoryLiveData: LiveData<List<ApiCreateOrderResponse>>
        get() = orderHistoryMutableLiveData

    /**
     * Written by the init observer and reset to null by clearOrderHistoryandBannerCache.
     */
    internal val orderHistoryListMutableLiveData = MutableLiveData<List<OrderHistory>?>()
    val orderHistoryListLiveData: LiveData<List<OrderHistory>?>
        get() = orderHistoryListMutableLiveData

    /**
     * Set by setOrderIdForCheckinScreen and kept in memory only; the id persisted under
     * KEY_ORDER_ID is a separate value.
     */
    var orderId = ""
    var isOrderHistoryListEmpty = true

    /**
     * This key is stored in the default shared preferences, not in sharedPreferencesCoroutine.
     */
    private const val FETCH_KEY_ORDER_HISTORY = "FETCH_KEY_ORDER_HISTORY"

    private val menuLiveData: LiveData<ApiMenuDetails?>
        get() = menuMutableLiveData

    private val createOrderCategoryListMutableLiveData =
        MutableLiveData<List<CreateOrderCategory>>()
    /**
     * Exposes the same object as the mutable field, typed as read-only.
     */
    val createOrderCategoryListLiveData: LiveData<List<CreateOrderCategory>> = createOrderCategoryListMutableLiveData
    /**
     * Public and mutable; the init observer replaces it with the discounts of each new menu.
     */
    val apiDiscountTypeListMutableLiveData = MutableLiveData<List<ApiDiscountType>>()
    /**
     * Nutrition facts link of the current menu
     */
    private val nutritionFactsMutableLiveData = MutableLiveData<ApiMenuLinks?>()
    val nutritionFactsLiveData: LiveData<ApiMenuLinks?> = nutritionFactsMutableLiveData

    /**
     * Dynamic content of the current menu
     */
    private val menuDynamicContentMutableLiveData = MutableLiveData<ApiMenuContent?>()
    val menuDynamicContentLiveData: LiveData<ApiMenuContent?> = menuDynamicContentMutableLiveData

    /**
     * Current user selected cart object
     */
    var cart = Cart
    /**
     * For Moshi to parse Date objects.
     */
    val moshi: Moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .build()

    /**
     * Store named "CommerceRepository" that is read and written through suspend calls; it holds
     * the menu fetch times and the current order's home banner state.
     */
    private val sharedPreferencesCoroutine =
            SharedPreferencesCoroutine(CommerceModule.application, "CommerceRepository")

    /**
     * Emits when the order complete home banner data is cleared
     */
    private val dismissOrderCompleteMutableLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * Emits a one-shot Event each time clearOrderCompleteHomeBannerData runs.
     */
    val dismissOrderCompleteLiveData: LiveData<Event<Boolean>>
        get() = dismissOrderCompleteMutableLiveData

    /**
     * Get if the user is currently in the Venue
     */
    fun isUserInVenue() = CommerceModule.isUserInVenue()


    /**
     * Get if the location permission is enabled
     */
    fun isLocationPermisionEnabled(): Boolean {
        // Returns true when either the coarse or the fine location permission is granted.
        return ContextCompat.checkSelfPermission(CommerceModule.application, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(CommerceModule.application, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Get if the network is available
     */
    fun isNetworkAvailable() = CommerceModule.isNetworkAvailable()

    private val locationPermissionOnOffMutableLiveData = MutableLiveData<Event<Boolean>>()

    val locationPermissionOnOffLiveData: LiveData<Event<Boolean>>
        get() = locationPermissionOnOffMutableLiveData

    fun setLocationPermissions(onOff: Boolean) {
        // Uses postValue so that any thread can call it; the Event wrapper lets each observer
        // handle a given value once.
        locationPermissionOnOffMutableLiveData.postValue(Event(onOff))
    }

    fun startTrackerModule() {
        CommerceModule.startTrackerModule()
    }

    /**
     * get the user info
     */
    fun getUserInfoTask(): Task<User> {
        return CommerceModule.getGetUserTask()
    }


    /**
     * get the user season passes
     */
    fun getUserSeasonPasses(): Task<List<BeldaVexBridge>> {
        return CommerceModule.getGetSeasonPasses()
    }

    private var cartUuidtoEdit = ""


    /**
     * Maps an id to its list of ordering zone names; the map grows across calls to
     * setCommerceOrderingZones.
     */
    private val venueCommerceOrderingZonesMutableLiveData = MutableLiveData<MutableMap<String, List<String>>>()
    val venueCommerceOrderingZonesLiveData: LiveData<MutableMap<String, List<String>>>
        get() = venueCommerceOrderingZonesMutableLiveData

    /**
     * Written with postValue by getOrderWindowByPlaceId, so the new value arrives on the main
     * thread later.
     */
    internal val apiOrderWindowsResponseMutableLiveData = MutableLiveData<ApiOrderWindowResponse>()
    val apiOrderWindowsResponseLiveData: LiveData<ApiOrderWindowResponse>
        get() = apiOrderWindowsResponseMutableLiveData

    /**
     * Separate from sharedPreferencesCoroutine; used here only for the order history fetch time.
     */
    private var sharedPreferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(CommerceModule.application)

    /**
     * Runs once, when the object is first accessed: it builds the client for
     * CommerceModule.venueId, then registers the observers on the main dispatcher, because
     * LiveData only accepts observeForever on the main thread. The observers are never removed, so
     * they stay in place for the life of the process.
     */
    init {
        initFields(CommerceModule.venueId)
        // Captured by the observer below and only ever written there.
        var createOrderListDataList: List<CreateOrderCategory>? = null
        GlobalScope.launch(Dispatchers.Main) {
            // Rebuild the categories, discounts, nutrition facts and content whenever the menu changes
            menuLiveData.observeForever { details ->
                createOrderListDataList = details?.toCreateOrderCategoryList() ?: emptyList()
                createOrderCategoryListMutableLiveData.value = createOrderListDataList
                apiDiscountTypeListMutableLiveData.value = details?.discounts
                // Takes the first link whose type is NUTRITION_INFO, or null when the menu has no
                // such link.
                nutritionFactsMutableLiveData.value = details?.links?.firstOrNull { it.type == NUTRITION_INFO }
                menuDynamicContentMutableLiveData.value = details?.content
            }
            orderHistoryLiveData.observeForever { orderResponses ->
                orderHistoryListMutableLiveData.value = orderResponses?.toListOfOrderHistory()
            }
            menuAvailableDisabledLiveData.value = null
        }
        // Copied once here, so the cart keeps the theme park flag that was in effect when the
        // object was created.
        cart.isThemePark = CommerceModule.isThemePark
    }

    @JvmStatic
    fun setCommerceOrderingZones(id: String, detail: VenueDetail) {
        val venueCommerceOrderingZones = venueCommerceOrderingZonesMutableLiveData.value ?: mutableMapOf()

        val names = (detail.value as? ValueVenueDetail)?.names
        if (names != null) {
            venueCommerceOrderingZones[id] = names
        }
        venueCommerceOrderingZonesMutableLiveData.value = venueCommerceOrderingZones
    }

    /**
     * Reset the state of the create order category list.
     */
    fun resetStateForCreateOrderCategoryList() {
        // Emits a reset copy of the current list; does nothing while no list has been built yet.
        createOrderCategoryListLiveData.value?.let { createOrderCategory ->
            createOrderCategoryListMutableLiveData.value = createOrderCategory.copyWithStateReset()
        }
    }

    /**
     * Reset the entire state of the category list by rebuilding it
     * from the current menu.
     */
    fun resetHard() {
        // Rebuilds the list from the current menu, so every per-product state is lost; if no menu
        // is loaded, the list becomes null.
        createOrderCategoryListMutableLiveData.value = menuLiveData.value?.toCreateOrderCategoryList()
    }

    private fun initFields(venueId: String) {
        // Posts a null menu first, so the observer clears the categories before any menu for the
        // new venue arrives.
        resetLiveData()
        val config = CommerceModule.moduleConfig
        val baseUrl = config.baseModuleConfig.baseUrl
        // Locale language tag, for example "en-US", handed to the client and to
        // BrainTreeRepository.
        val locale = Locale.getDefault().toLanguageTag()
        // Updated before the client is built; storeMenuCache keys its disk cache by this value.
        CommerceModule.venueId = venueId
        client = CommerceRetrofitClient(baseUrl, venueId, locale)

        // BrainTreeRepository is initialised only when the module config enables it.
        if (config.isBrainTreeEnabled) {
            BrainTreeRepository.initFields(venueId, locale)
        }
    }

    fun onVenueChanged(venueId: String) {
        // Drops the in-memory menu and the POI menu data before the new client is built, so
        // nothing from the previous venue is served from memory.
        clearData()
        initFields(venueId)
    }

    private fun clearData() {
        menuData = null
        PoiMenuRepository.clear()
    }

     private fun resetLiveData() {
        // postValue delivers the null later on the main thread, so this is safe to call from
        // initFields on any thread.
        menuMutableLiveData.postValue(null)
    }

    /**
     * Runs on the Default dispatcher. It goes to the network when the stored fetch time is older
     * than six hours and otherwise reads the cache. A failed fetch throws; it does not fall back
     * to the cache.
     */
    suspend fun getMenuByMenuIdAndPlace(venueId: String?, placeId: String?, menuId: String?): ApiMenuDetails? = withContext(Dispatchers.Default) {
        if (needFetchMenuData(venueId, placeId, menuId)) {
            fetchMenuByMenuId(venueId, placeId, menuId)
        } else {
            readMenuCache(venueId, placeId, menuId)
        }
    }

    private suspend fun needFetchMenuData(venueId: String?, placeId: String?, menuId: String?): Boolean {
        val fetchTime = getFetchTimeMenu(venueId, placeId, menuId)
        // With a fetch at time T, a call at T+5h reads the cache and a call at T+7h fetches again;
        // a fetch time of 0, meaning never fetched, always triggers a fetch.
        return fetchTime + SIX_HOURS_MILLIS < System.currentTimeMillis()
    }

    /**
     * The key joins the three ids with underscores, and null ids appear as "null": venue "v",
     * place null and menu "m" give "v_null_m_menu_fetch_time".
     */
    private suspend fun getFetchTimeMenu(venueId: String?, placeId: String?, menuId: String?) = sharedPreferencesCoroutine.getLong("${venueId}_${placeId}_${menuId}_menu_fetch_time", 0L)

    private suspend fun saveFetchTimeMenu(time: Long, venueId: String?, placeId: String?, menuId: String?) = sharedPreferencesCoroutine.putLong("${venueId}_${placeId}_${menuId}_menu_fetch_time", time)

    /**
     * Counts as a success only when the response is successful and its body has a non-null
     * products list. Only then is the menu written to the disk cache and to memory, and its fetch
     * time saved; every other outcome throws.
     */
    private suspend fun fetchMenuByMenuId(venueId: String?, placeId: String?, menuId: String?) : ApiMenuDetails? {
        val response = client.getMenuByMenuIdAndPlaceId(venueId, placeId, menuId)
        if (response.isSuccessful) {
            val apiMenuDetails = response.body()
            apiMenuDetails?.let { menuDetails ->
                menuDetails.products?.let {
                    storeMenuCache(menuDetails, placeId, menuId)
                    menuData = Pair("${venueId}_${placeId}_${menuId}", menuDetails)
                    val currentTime = System.currentTimeMillis()
                    // The fetch time is saved last, so the six-hour window starts only after the
                    // menu has been cached.
                    saveFetchTimeMenu(currentTime, venueId, placeId, menuId)
                    return apiMenuDetails
                }
            }
            // Reached when the body or its products list is null.
            throw Exception("Got nothing from network")
        }
        // The message includes the HTTP status code.
        throw Exception("response is not successful ${response.code()}")
    }

    private suspend fun readMenuCache(venueId: String?, placeId: String?, menuId: String?): ApiMenuDetails? {
        // The disk cache is keyed by venue, place and menu. It can still return null, and that
        // null is also kept in memory under this key.
        val menuCache = MenuCache(CommerceModule.application, venueId, placeId, menuId)
        // The in-memory copy is matched on venue, place and menu ids together.
        val menuKey = "${venueId}_${placeId}_${menuId}"
        // Returns the in-memory copy when the key matches, even if that copy is null, without
        // reading the disk again.
        menuData?.let { if (it.first == menuKey) return it.second }
        return menuCache.getData().also {
            menuData = Pair(menuKey, it)
        }
    }

    /**
     * Create a new order
     */
    suspend fun createOrder(order: ApiCreateOrder?): ApiCreateOrderResponse? {
        // A successful body is also handed to Cart.setOrderResponse. A 422 status throws
        // ErrorCode422Exception and any other failed status returns null; exceptions thrown by the
        // client call reach the caller unchanged.
        val response = client.createOrder(order)
        return if (response.isSuccessful) {
            Cart.setOrderResponse(response.body())
            response.body()
        } else {
            if (response.code() == ERROR_CODE_422) {
                throw ErrorCode422Exception()
            } else {
                null
            }
        }
    }

    /**
     * Update an existing order
     */
    suspend fun updateOrder(order: ApiCreateOrder?, orderId: String?): ApiCreateOrderResponse? {
        // Unlike createOrder, this treats every failed status the same and returns null; a
        // successful body is still passed to Cart.setOrderResponse.
        val response = client.updateOrder(order, orderId)
        return if (response.isSuccessful) {
            Cart.setOrderResponse(response.body())
            response.body()
        } else {
            null
        }
    }

    /**
     * Returns the discount response body, or null when the status is not successful.
     */
    suspend fun getOrderDiscounts(barcode: String?, orderId: String?): ApiOrderDiscountResponse? {
        val response = client.getOrderDiscounts(barcode, orderId)
        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    }

    /**
     * Wraps submitOrder in a Task for callers that do not use coroutines and returns at once. The
     * task fails when submitOrder returns null or throws; a Throwable that is not an Exception is
     * wrapped, because setException only takes an Exception.
     */
    fun submitAndCheckInOrderTask(submittedOrder: ApiSubmitAndCheckin, orderId: String) : Task<ApiSubmitAndCheckinResponse> {
        val result = TaskCompletionSource<ApiSubmitAndCheckinResponse>()
        GlobalScope.launch {
            try {
                submitOrder(submittedOrder, orderId)?.let {
                    result.setResult(it)
                } ?: run {
                    result.setException(Exception("Got nothing from network"))
                }
            } catch (t: Throwable) {
                result.setException(t as? Exception ?: Exception(t))
            }
        }
        return result.task
    }

    /**
     * Runs the request on the IO dispatcher and returns null when the status is not successful.
     */
    suspend fun submitOrder(submittedOrder: ApiSubmitAndCheckin?, orderId: String?): ApiSubmitAndCheckinResponse? = withContext(Dispatchers.IO) {
        val response = client.submitOrder(submittedOrder, orderId)
        if (response.isSuccessful) response.body() else null
    }

    /**
     * Same pattern as submitOrder: IO dispatcher, and null on a failed status.
     */
    suspend fun checkinOrder(order: ApiCheckinOrder?, orderId: String?): ApiSubmitAndCheckinResponse? = withContext(Dispatchers.IO) {
        val response = client.checkinOrder(order, orderId)
        if (response.isSuccessful) response.body() else null
    }

    /**
     * The disk cache is keyed by the current CommerceModule.venueId together with the given place
     * and menu ids.
     */
    private fun storeMenuCache(data: ApiMenuDetails, placeId: String?, menuId: String?) {
        val cache = MenuCache(CommerceModule.application, CommerceModule.venueId, placeId,  menuId)
        cache.storeData(data)
    }

    /**
     * Scans every category for the id and sets the result before returning. If the same product
     * appears in several categories, the match from the last category is the one kept. With no
     * match, the returned LiveData has no value. It uses setValue, so it must run on the main
     * thread.
     */
    fun findCreateOrderProductData(productId: String): LiveData<CreateOrderProductData> {
        val createOrderProductData = MutableLiveData<CreateOrderProductData>()
        createOrderCategoryListLiveData.value?.let {
            it.forEach { category ->
                category.createOrderProductDataList.forEach { product ->
                    if (product.id == productId)
                        createOrderProductData.value = product
                }
            }
        }
        return createOrderProductData
    }

    fun createOrderProductDataSelected(createOrderProductData: CreateOrderProductData) {
        // Emits a copy with isSelected flipped; the argument itself is not changed.
        updateProductOrderDataLiveData(createOrderProductData.copy(isSelected = !createOrderProductData.isSelected))
    }

    fun createOrderProductDataOptionsModified(createOrderProductData: CreateOrderProductData) {
        // Assigns the current list back to itself, which makes LiveData notify its observers
        // again.
        createOrderCategoryListMutableLiveData.value = createOrderCategoryListLiveData.value
    }

    /**
     * Matches on both id and categoryId, because menu conversion copies a product into each of its
     * categories with its own categoryId. A copy of product "p" with categoryId "B" therefore
     * replaces only the entry in category B. New lists are built, so the previous list value is
     * not changed, and the list is emitted again even when nothing matched.
     */
    fun updateProductOrderDataLiveData(createOrderProductDataCopy: CreateOrderProductData) {
        createOrderCategoryListLiveData.value?.let {
            val createOrderCategoryList: MutableList<CreateOrderCategory> = it.toMutableList()
            it.forEachIndexed { categoryIndex, category ->
                val innerIndex = category.createOrderProductDataList.indexOfFirst { createOrderProductData ->
                    return@indexOfFirst createOrderProductDataCopy.id == createOrderProductData.id && createOrderProductDataCopy.categoryId == createOrderProductData.categoryId
                }
                if (innerIndex != -1) {
                    val updatedCreateOrderProducts : MutableList<CreateOrderProductData> = category.createOrderProductDataList.toMutableList()
                    updatedCreateOrderProducts.removeAt(innerIndex)
                    updatedCreateOrderProducts.add(innerIndex,createOrderProductDataCopy)
                    val copyOfCategory = category.copy(createOrderProductDataList = updatedCreateOrderProducts)
                    createOrderCategoryList.removeAt(categoryIndex)
                    createOrderCategoryList.add(categoryIndex, copyOfCategory)
                }
            }
            createOrderCategoryListMutableLiveData.value = createOrderCategoryList
            }
        }

    private fun executeInBackgroundThread(r: Runnable){
        // Runs on the shared AsyncTask thread pool, not on a coroutine dispatcher.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(r)
    }

    /** Helper to convert [ApiMenuDetails] to [CreateOrderCategory] List **/
    private fun ApiMenuDetails.toCreateOrderCategoryList(): MutableList<CreateOrderCategory> {
        // Converts every product once into a map keyed by id, then builds each category from its
        // product id list. Every category gets its own copies of the product and of its required
        // modifiers, with categoryId set. Categories whose product ids resolve to nothing are left
        // out.
        val createOrderCategoryList = mutableListOf<CreateOrderCategory>()
        val locale = Locale.getDefault()
        val currencyFormatter = NumberFormat.getCurrencyInstance(locale)

        products?.let { apiProductDetailList ->
            if (apiProductDetailList.isNotEmpty()) {
                // The first product's currency becomes the cart currency, both here and in
                // BrainTreeRepository.
                Currency.getInstance(apiProductDetailList.first().currency).let { currency ->
                    CART_CURRENCY = currency.currencyCode
                    BrainTreeRepository.CART_CURRENCY = CART_CURRENCY
                }
            }
        }

        // associateBy keeps the last product when two products share an id.
        val parsedProductsAndCreateOrderCategoryMap = products?.map { apiProductDetails ->
            apiProductDetails.currency?.let {
                // Products without a currency keep the formatter's currency from the previous
                // product, or the locale's default currency for the first one, and displayPrice
                // takes its code from that.
                currencyFormatter.currency = Currency.getInstance(it)
            }

            val customizedSectionsList: MutableList<CustomizeSection> = mutableListOf()
            val productChoices: MutableList<ModifierData> = mutableListOf()

            // A group whose min is above 0 becomes a required modifier section; a group with no
            // min, or a min of 0, becomes an optional customize section. For example, min 1 makes
            // the group required.
            apiProductDetails.modifierGroups?.forEach { apiProductModifierGroup ->
                if (apiProductModifierGroup.min != null && apiProductModifierGroup.min!!.toInt() > 0 ) {
                    productChoices.add(apiProductModifierGroup.toRequiredModifierSection())
                } else {
                    customizedSectionsList.add(apiProductModifierGroup.toCustomizeSection())
                }
            }

            // Missing fields fall back to empty strings, a price of 0.0 and a maxQuantity of 0,
            // while displayPrice becomes "--" when the price is null.
            return@map CreateOrderProductData(
                    id = apiProductDetails.id,
                    title = apiProductDetails.displayName ?: "",
                    description = apiProductDetails.content?.description ?: "",
                    price = apiProductDetails.price?.toDouble() ?: 0.0,
                    displayPrice = formatCurrency(apiProductDetails.price, currencyFormatter.currency.currencyCode),
                    imageUrl = apiProductDetails.images?.getIconActiveImage()?.src ?: "",
                    currency = apiProductDetails.currency ?: "",
                    isSelected = false,
                    maxQuantity = apiProductDetails.maxQuantity?.toInt() ?: 0,
                    requiredModifiers = productChoices,
                    customizeItems = customizedSectionsList,
                    apiProductDetails = apiProductDetails
            )
        }?.associateBy { it.id }

        categories?.map { apiMenuCategory ->
            val productsList = mutableListOf<CreateOrderProductData>()
            // Ids in a category that match no parsed product are skipped.
            apiMenuCategory.products?.map { productId ->
                parsedProductsAndCreateOrderCategoryMap?.get(productId)?.let { createOrderProductData ->
                    val requiredModifiersTemp = createOrderProductData.requiredModifiers.map {
                        // Copies each modifier, so the same product in two categories does not
                        // share ModifierData instances.
                        it.copy()
                    }
                    productsList.add(createOrderProductData.copy(
                            categoryId = apiMenuCategory.id,
                            requiredModifiers = requiredModifiersTemp

                    ))
                }
            }

            // When the category has no display name, its label is the literal string "null".
            val newCategory = CreateOrderCategory(
                    id = apiMenuCategory.id,
                    label = apiMenuCategory.displayName ?: "null",
                    createOrderProductDataList = productsList,
                    apiMenuCategory = apiMenuCategory
            )

            if (productsList.isNotEmpty()) {
                createOrderCategoryList.add(newCategory)
            }
        }
        return createOrderCategoryList
    }
    /**
     * Returns "--" for a null value and the plain number, such as "4.5", when there is no code.
     * Otherwise it formats with the locale: 4.5 with "USD" and Locale.US gives "$4.50". An unknown
     * currency code makes Currency.getInstance throw.
     */
    fun formatCurrency(value: Double?, isoCurrencyCode: String?, locale: Locale = Locale.getDefault()): String = when {
        value == null -> "--"
        isoCurrencyCode != null -> {
            val currency = Currency.getInstance(isoCurrencyCode)
            val currencyFormatter = NumberFormat.getCurrencyInstance(locale)
            currencyFormatter.currency = currency
            currencyFormatter.format(value)
        }
        else -> value.toString()
    }

    /**
     * A null id is stored as an empty string.
     */
    suspend fun setOrderId(orderId: String?) = sharedPreferencesCoroutine.putString(KEY_ORDER_ID, orderId ?: "")

    suspend fun getOrderId(): String? = sharedPreferencesCoroutine.getString(KEY_ORDER_ID)

    /**
     * A null display id is stored as an empty string.
     */
    suspend fun setDisplayOrderId(displayOrderId: String?) = sharedPreferencesCoroutine.putString(KEY_DISPLAY_ORDER_ID, displayOrderId ?: "")

    suspend fun getDisplayOrderId(): String? = sharedPreferencesCoroutine.getString(KEY_DISPLAY_ORDER_ID)

    /**
     * Stores the current time under the pending-date key on every call, including when isPending
     * is false.
     */
    suspend fun setOrderIsPending(isPending: Boolean) {
        sharedPreferencesCoroutine.putLong(KEY_PENDING_ORDER_DATE_STORED, System.currentTimeMillis())
        sharedPreferencesCoroutine.putBoolean(KEY_IS_PENDING_ORDER_ID, isPending)
    }

    suspend fun isOrderIsPending(): Boolean = sharedPreferencesCoroutine.getBoolean(KEY_IS_PENDING_ORDER_ID)

    /**
     * A stored value of 0 is returned as null instead of as a Date.
     */
    suspend fun getPendingOrderDateStored(): Date? {
      val dateStored =  sharedPreferencesCoroutine.getLong(KEY_PENDING_ORDER_DATE_STORED)
        if (dateStored == 0L) return null
        return Date(dateStored)
    }

    suspend fun setOrderReadyPickUp(isReadyForPickUp: Boolean) = sharedPreferencesCoroutine.putBoolean(KEY_IS_ORDER_READY_FOR_PICKUP, isReadyForPickUp)

    suspend fun isOrderReadyPickUp(): Boolean = sharedPreferencesCoroutine.getBoolean(KEY_IS_ORDER_READY_FOR_PICKUP)

    /**
     * Returns the time left until ten minutes after the stored ready time, and turns negative once
     * that point has passed. For example, stored time T and now T+4 minutes give 360000 ms.
     */
    suspend fun getRemainingMillisecondsOrdeReadyForPickUpTime(): Long { val dataStored = sharedPreferencesCoroutine.getLong(KEY_PICK_UP_ORDER_DATE_STORED)
        return dataStored + TEN_MINUTES_MILLIS - System.currentTimeMillis()
    }

    /**
     * Removes every home banner key, including both ready-time keys; the menu fetch times are
     * kept.
     */
    internal suspend fun clearAllOrderHomeSharedPreferences() {
        sharedPreferencesCoroutine.remove(KEY_ORDER_ID)
        sharedPreferencesCoroutine.remove(KEY_DISPLAY_ORDER_ID)
        sharedPreferencesCoroutine.remove(KEY_IS_PENDING_ORDER_ID)
        sharedPreferencesCoroutine.remove(KEY_IS_ORDER_READY_FOR_PICKUP)
        sharedPreferencesCoroutine.remove(KEY_PICK_UP_ORDER_DATE_STORED)
        sharedPreferencesCoroutine.remove(KEY_POI_ID_WHERE_ORDER_WAS_MADE)
        sharedPreferencesCoroutine.remove(KEY_POI_NAME_WHERE_ORDER_WAS_MADE)
        sharedPreferencesCoroutine.remove(SharedPreferencesKeys.KEY_ORDER_READY_TIME_IN_MILLI)
    }

    /**
     * Starts a job that clears the state of the home banner once [milli]
     * milliseconds have passed since the stored order ready time.
     * Any running timer is cancelled first.
     */
    fun startHomeBannerTimer(milli: Long = TEN_MINUTES_MILLIS) {
        // Only one timer runs at a time, so any earlier active job is cancelled first.
        homeBannerTimer?.let { timer ->
            if (timer.isActive) {
                timer.cancel()
            }
        }
        // Runs in GlobalScope, so it is not tied to any screen's lifecycle. The deadline is the
        // stored ready time plus milli: a ready time T with the default milli is cleared on the
        // first check after T+600000 ms. The loop checks once every second.
        homeBannerTimer = GlobalScope.launch {
            val timeThatPopUpBannerShouldBeDisplayed = getOrderReadyTimeInMilli() + milli
            var currentTime : Long
            while (isActive) {
                currentTime = System.currentTimeMillis()

                // Once past the deadline, this clears and posts the dismiss event once, then stops.
                if (currentTime > timeThatPopUpBannerShouldBeDisplayed) {
                    clearOrderCompleteHomeBannerData()
                    break
                }
                delay(1000) // wait 1 second before running again
            }
        }
    }

    /**
     * Posts the dismiss event before the keys are removed, so observers are notified even while
     * the removal is still running.
     */
    suspend fun clearOrderCompleteHomeBannerData() {
        dismissOrderCompleteMutableLiveData.postValue(Event(true))
        clearAllOrderHomeSharedPreferences()
    }

    fun purchaseSuccess(currency: String, billableAmountInCart: Double) {
        // Passes the currency and the billable amount straight to CommerceModule.
        CommerceModule.purchaseSuccess(currency, billableAmountInCart)
    }

    fun refreshMenuLiveData(it: ApiMenuDetails?) {
        // postValue allows calls from any thread; the init observer then rebuilds the categories
        // and related data from this menu.
        menuMutableLiveData.postValue(it)
    }

    fun setMenuIdSelected(menuIdSelected: String) {
        this.menuIdSelected = menuIdSelected
    }

    fun getMenuIdSelected() = menuIdSelected

    /**
     * Also copies the id into BrainTreeRepository, so both objects hold the same selected POI.
     */
    fun setPoiIdMenuSelected(poiMenuSelectedId: String) {
        poiIdMenuSelected = poiMenuSelectedId
        BrainTreeRepository.poiIdMenuSelected = poiMenuSelectedId
    }

    fun getPoiIdMenuSelected() = poiIdMenuSelected

    /**
     * Get the POI id where the order was made
     */
    suspend fun getPoiIdSelectedMenuOrdered(): String? = sharedPreferencesCoroutine.getString(KEY_POI_ID_WHERE_ORDER_WAS_MADE)

    /**
     * Copies the id currently selected in memory and persists it, so setPoiIdMenuSelected has to
     * be called first.
     */
    suspend fun setPoiIdSelectedMenuOrdered() {
        poiIdSelectedMenuOrdered = poiIdMenuSelected
        sharedPreferencesCoroutine.putString(KEY_POI_ID_WHERE_ORDER_WAS_MADE, poiIdSelectedMenuOrdered)

    }

    fun setPoiDisplayNameMenuSelected(poiNameMenuSelected : String){
        this.poiNameMenuSelected = poiNameMenuSelected
    }

    fun getPoiNameMenuSelected() = poiNameMenuSelected

    suspend fun getPoiDisplayNameMenuOrdered(): String? = sharedPreferencesCoroutine.getString(KEY_POI_NAME_WHERE_ORDER_WAS_MADE)

    /**
     * Copies the name currently selected in memory and persists it, so
     * setPoiDisplayNameMenuSelected has to be called first.
     */
    suspend fun setPoiDisplayNameMenuOrdered() {
        poiNameMenuOrdered = poiNameMenuSelected
        sharedPreferencesCoroutine.putString(KEY_POI_NAME_WHERE_ORDER_WAS_MADE, poiNameMenuOrdered)
    }

    /**
     * Writes the same time under both keys: one feeds the pickup countdown and the other the
     * banner timer.
     */
    suspend fun saveOrderReadyTimeInMilli(timeInMill: Long) {
        sharedPreferencesCoroutine.putLong(KEY_PICK_UP_ORDER_DATE_STORED, timeInMill)
        sharedPreferencesCoroutine.putLong(SharedPreferencesKeys.KEY_ORDER_READY_TIME_IN_MILLI, timeInMill)
    }

    suspend fun getOrderReadyTimeInMilli() : Long {
        return sharedPreferencesCoroutine.getLong(SharedPreferencesKeys.KEY_ORDER_READY_TIME_IN_MILLI)
    }

    /**
     * Get latest [ApiCreateOrderResponse] either from cache or network
     */
    fun getOrderHistory(): Task<List<ApiCreateOrderResponse>> = if (needFetchOrderHistoryData()) {
        fetchOrderHistory(orderStatus = ApiOrderStatus.ALL)
    } else {
        readOrderHistoryCache()
    }

    /**
     * Get latest [ApiCreateOrderResponse] from network
     */
    internal fun updateOrderHistoryCache() {
        // Publishes the fetched list, or null on failure, which clears the mapped history list as
        // well.
        fetchOrderHistory(ApiOrderStatus.ALL)
                .addOnSuccessListener { setOrderHistoryData(it) }
                .addOnFailureListener { setOrderHistoryData(null) }
    }

    /**
     * Clears the banner state in a coroutine without waiting for it, then the disk cache, the
     * mapped list and the fetch time, so the next getOrderHistory goes to the network. The list is
     * set with setValue, so this runs on the main thread.
     */
    private fun clearOrderHistoryandBannerCache() {
        GlobalScope.launch { clearOrderCompleteHomeBannerData() }
        orderHistoryCache.clearCache()
        orderHistoryListMutableLiveData.value = null
        sharedPreferences.edit().remove(FETCH_KEY_ORDER_HISTORY).apply()
    }

    /**
     * Enqueues the order history worker and completes the returned task
     * with the result it publishes
     */
    private fun fetchOrderHistory(orderStatus: ApiOrderStatus = ApiOrderStatus.ALL) : Task<List<ApiCreateOrderResponse>> {
        // Starts the worker and completes the returned task from the worker's shared LiveData.
        // Because observeForever is used, it must be called on the main thread.
        val result = TaskCompletionSource<List<ApiCreateOrderResponse>>()
        CommerceOrderHistoryWorker.enqueue(orderStatus, CommerceModule.application)
        val worker =  CommerceOrderHistoryWorker.commerceOrderHistoryLiveData
        val observer = object: Observer<Event<List<ApiCreateOrderResponse>?>>{
            override fun onChanged(t: Event<List<ApiCreateOrderResponse>?>) {
                // a result that an earlier call already took is not this call's: it waits for the worker's next one
                if (t.hasBeenHandled) return
                // Removes the observer before reading the value, so a later emission cannot settle
                // the same task a second time.
                worker.removeObserver(this)
                // The worker posts the orders, or null when the request failed. The observer removes
                // itself on the first emission, so each call settles its task exactly once.
                val commerceOrderHistoryResponse = t.contentIfNotHandled
                if (commerceOrderHistoryResponse != null) {
                    result.setResult(commerceOrderHistoryResponse)
                } else {
                    result.setException(Exception("Got nothing from network"))
                }
            }
        }
        worker.observeForever(observer)
        return result.task
    }

    /**
     * check if order history needs to fetch new data from network
     */
    private fun needFetchOrderHistoryData(): Boolean {
        // A fetch at 10:00 is reused until 11:00; after that, or when the stored time is 0, the
        // data is fetched again.
        return getFetchTimeOrderHistory() + ONE_HOUR_MILLIS < System.currentTimeMillis()
    }

    /**
     * Get the latest time (from sharedPreferences) from which the [ApiCreateOrderResponse]
     * was fetched from the server
     */
    private fun getFetchTimeOrderHistory() = sharedPreferences.getLong(FETCH_KEY_ORDER_HISTORY, 0L)

    /**
     * Save the time at which the user's order history was fetched
     */
    internal fun saveFetchTimeOrderHistory(time: Long) = sharedPreferences.edit().putLong(FETCH_KEY_ORDER_HISTORY, time).apply()

    private fun readOrderHistoryCache() : Task<List<ApiCreateOrderResponse>> {
       // Turns a null cache result into a failed task; a non-null list is passed through
       // unchanged.
       return orderHistoryCache.getDataTask().continueWith { task ->
           task.result?.let {
               it
           }?:throw Exception("No data from cache.")
       }
    }

    internal fun storeOrderHistoryCache(data: List<ApiCreateOrderResponse>) {
        // Runs off the main thread. storeData runs once for each distinct placeId, each time with
        // the full list, so an empty list stores nothing.
        executeInBackgroundThread {
            val placeIdGroup = data.groupBy { it.placeId }
            placeIdGroup.keys.forEach { placeId ->
                val list = placeIdGroup[placeId]
                list?.let {
                    // The cache keeps one entry, so the whole history is what is stored.
                    val cache = orderHistoryCache
                    cache.storeData(data)
                }
            }
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread; the init observer maps the value
     * into order history items.
     */
    fun setOrderHistoryData(it: List<ApiCreateOrderResponse>?) {
        orderHistoryMutableLiveData.value = it
    }

    /**
     * Clears first and then fetches, so observers first see null and then the new list.
     */
    fun clearAndRefreshOrderHistoryData() {
        clearOrderHistoryandBannerCache()
        updateOrderHistoryCache()
    }

    private fun clearHistoryData() {
        clearOrderHistoryandBannerCache()
    }

    /**
     * Resets whichever payment sessions are enabled and clears the history without fetching it
     * again.
     */
    fun onUserSignUp() {
        // clear Stripe session manager
        if (CommerceModule.isStripeEnabled())
            StripeCustomerSession.reset()

        // clear brain tree session manager
        if (CommerceModule.isBrainTreeEnabled())
            BrainTreeRepository.clear()

        clearOrderHistoryandBannerCache()
    }

    /**
     * Same resets as sign-up, but the history is also fetched again for the signed-in user.
     */
    fun onUserSignIn() {
        // clear Stripe session manager
        if (CommerceModule.isStripeEnabled())
            StripeCustomerSession.reset()

        // clear brain tree session manager
        if (CommerceModule.isBrainTreeEnabled())
            BrainTreeRepository.clear()

        clearAndRefreshOrderHistoryData()
    }

    /**
     * Same resets, and the history is cleared without being refreshed.
     */
    fun onUserSignOut() {
        // clear Stripe session manager
        if (CommerceModule.isStripeEnabled())
            StripeCustomerSession.reset()
        // clear brain tree session manager
        if (CommerceModule.isBrainTreeEnabled())
            BrainTreeRepository.clear()
        clearHistoryData()
    }

    /**
     * The POI id is the last dot-separated part of placeId: "a.b.42" gives "42", and a missing or
     * empty part gives "". RELEASED orders with a prep time are CHECKED_IN until ten minutes after
     * that time and COMPLETED afterwards, as are RELEASED orders with no prep time; SUBMITTED
     * orders are PENDING. Orders with any other status are left out. For example, a prep time of
     * 12:00 gives CHECKED_IN at 12:05 and COMPLETED at 12:11.
     */
    internal fun List<ApiCreateOrderResponse>.toListOfOrderHistory(): List<OrderHistory> {
        val orderHistoryList = mutableListOf<OrderHistory>()
        forEach { apiCreateOrderResponse ->
            val poiId = apiCreateOrderResponse.placeId?.split(".")?.lastOrNull()?.takeIf{ it.isNotEmpty() } ?: ""

            var orderStatus: OrderHistory.OrderStatus? = null
            when {
                apiCreateOrderResponse.estimatedPrepTime != null &&
                        apiCreateOrderResponse.orderStatus == ApiCreateOrderResponse.OrderStatus.RELEASED.toString() &&
                        !Date().after(Date(apiCreateOrderResponse.estimatedPrepTime!!.time + TEN_MINUTES_MILLIS)) ->
                    orderStatus = OrderHistory.OrderStatus.CHECKED_IN

                // Reached only once the ten-minute window of the first case has passed.
                apiCreateOrderResponse.orderStatus == ApiCreateOrderResponse.OrderStatus.RELEASED.toString() && apiCreateOrderResponse.estimatedPrepTime != null ->
                    orderStatus = OrderHistory.OrderStatus.COMPLETED

                apiCreateOrderResponse.orderStatus == ApiCreateOrderResponse.OrderStatus.RELEASED.toString() ->
                    orderStatus = OrderHistory.OrderStatus.COMPLETED

                apiCreateOrderResponse.orderStatus == ApiCreateOrderResponse.OrderStatus.SUBMITTED.toString() ->
                    orderStatus = OrderHistory.OrderStatus.PENDING
            }
            // When placeName is null, the title falls back to a string resource.
            val orderHistory = orderStatus?.let { status ->
                OrderHistory(
                    apiCreateOrderResponse.orderId,
                    apiCreateOrderResponse.externalOrderId,
                    apiCreateOrderResponse.displayOrderTotal,
                    apiCreateOrderResponse.orderTotal,
                    apiCreateOrderResponse.currency,
                    apiCreateOrderResponse.lastUpdated,
                    status,
                    apiCreateOrderResponse.placeName
                        ?: CommerceModule.application.getString(R.string.order_history_food_order_label),
                    poiId,
                    apiCreateOrderResponse.estimatedPrepTime
                )
            }
            orderHistory?.let { orderHistoryList.add(it) }
        }
        return orderHistoryList
    }

    fun setOrderIdForCheckinScreen(orderId: String) {
        this.orderId = orderId
    }

    internal fun getOrderHistoryCache() = orderHistoryCache

    /**
     * Returns true when any removed line item has one of the four discount reasons, and false when
     * there are no problems or no reasons.
     */
    fun isInvalidDiscount(orderProblems: ApiOrderProblems?): Boolean = orderProblems?.removedReasons?.any { it.value == ApiRemovedLineItemReason.INVALID_DISCOUNT  ||
            it.value == ApiRemovedLineItemReason.INVALID_DISCOUNT_CODE ||
            it.value == ApiRemovedLineItemReason.INVALID_DISCOUNT_REQUIREMENT ||
            it.value == ApiRemovedLineItemReason.INVALID_DISCOUNT_LINE_ITEM
    } ?: false

    /**
     * Stores the cart line to edit, its quantity and its uuid, for getCreateOrderProductFromCart
     * and the getters below.
     */
    fun setCreateOrderProductData(cartUuidtoEdit: String, matchingProductToEdit: CreateOrderProductData?, matchingProductToEditQuantity: Int){
        this.cartProductToEdit = matchingProductToEdit
        this.cartProductToEditQuantity = matchingProductToEditQuantity
        this.cartUuidtoEdit = cartUuidtoEdit
    }

    fun getCartProductToEditQuantity() = cartProductToEditQuantity

    /**
     * Pushes the stored product into the category list and returns it wrapped in a LiveData.
     * setCreateOrderProductData must have been called with a non-null product first, or the
     * non-null assertion throws.
     */
    fun getCreateOrderProductFromCart() : LiveData<CreateOrderProductData>{
        val createOrderProductData = MutableLiveData<CreateOrderProductData>()
        createOrderProductData.value = cartProductToEdit
        updateProductOrderDataLiveData(createOrderProductData.value!!)
        return createOrderProductData
    }

    fun getCartUuidtoEdit() = cartUuidtoEdit


    /**
     * Gets the order window of the given place and publishes it to
     * [apiOrderWindowsResponseLiveData]
     */
    suspend fun getOrderWindowByPlaceId(venueId: String?, placeId: String?): ApiOrderWindowResponse? = withContext(Dispatchers.Default) {
        // Runs on the Default dispatcher. A successful body, even a null one, is both posted and
        // returned; a failed status returns null and leaves the LiveData unchanged.
        val response = client.getOrderWindowByPlaceId(venueId, placeId)
        if (response.isSuccessful) {
            response.body().also { apiOrderWindowsResponseMutableLiveData.postValue(it) }
        } else {
            null
        }
    }

}
