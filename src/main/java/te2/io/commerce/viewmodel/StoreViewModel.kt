/*
 * Android view model for a store screen. It loads the venue's products and POI menus, exposes them
 * and one-shot UI signals through LiveData, and rewrites product purchase links. Its init block
 * watches connectivity, fetching products when online and clearing them when offline. It also
 * derives a commerce-enabled flag from the menu list and then starts the menu load. Single-product
 * lookups first fetch an auth token when CommerceModule has none, then request the whole product
 * list and pick one by id, rewriting passport-flagged links. Coroutines started here run on the
 * main dispatcher and are cancelled in onCleared.
 */
package te2.io.commerce.viewmodel

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.te2.core.DataCallback
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.livedata.PairLiveData
import com.renvodex.te2.core.model.Product
import com.renvodex.te2.core.model.poimenu.ApiPoiMenu
import com.renvodex.te2.core.service.PoiMenuRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import te2.io.commerce.CommerceAnalytics
import te2.io.commerce.CommerceModule
import te2.io.commerce.CommerceRepository
import te2.io.commerce.service.StoreRetrofitClient

/**
 * Implements CoroutineScope so that launch in onPoiMenuSelected uses the coroutineContext defined
 * below.
 */
class StoreViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {

    companion object {
        const val TAG = "StoreViewModel"
        const val PASSPORT = "passport"
        const val PASSPORT_YES = PASSPORT + "=YES"

        const val QUERY_PARAM_LOGIN_REQUIRED_TRUE = "login_required=true"
        const val QUERY_PARAM_OPEN_BROWSER_TRUE = "open_in_browser=true"
        const val QUERY_PARAM_IN_APP = "te2_in_app"
        const val QUERY_PARAM_AUTH_TOKEN = "te2_session"

        // Query parameters used for message campaign tracking
        const val QUERY_PARAM_EXPERIENCE_ID = "utm_term"
        const val QUERY_PARAM_CAMPAIGN_ID = "campaign_id"
        const val QUERY_PARAM_EXPERIENCE_TITLE = "utm_campaign"
    }


    /**
     * Parent of every coroutine launched from this scope; cancelling it in onCleared stops work
     * still running when the view model is discarded.
     */
    private val job = Job()

    /**
     * Main plus the job, so launched bodies run on the main thread and share one cancellation
     * point.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    private val storeRetrofitClient = StoreRetrofitClient(CommerceModule.baseModuleConfig)


    /**
     * Set by showError and by a failed request in getProductRequest; the message-campaign path
     * never sets it.
     */
    private val loadingErrorMutableLiveData = MutableLiveData<Event<Boolean>>()
    val loadingErrorLiveData: LiveData<Event<Boolean>> = loadingErrorMutableLiveData

    private val poiMenuMutableLiveData = MutableLiveData<List<ApiPoiMenu>?>()
    val poiMenuLiveData: LiveData<List<ApiPoiMenu>?> = poiMenuMutableLiveData

    private val poiMenuSelectedMutableLiveData = MutableLiveData<Event<Boolean>>()
    val poiMenuSelectedLiveData: LiveData<Event<Boolean>> = poiMenuSelectedMutableLiveData

    private val poiMenuChooseFragmentOpenedMutableLiveData = MutableLiveData<Event<Unit>>()
    val poiMenuChooseFragmentOpenedLiveData: LiveData<Event<Unit>> =
        poiMenuChooseFragmentOpenedMutableLiveData

    private val productLoginRequiredMutableLiveData = MutableLiveData<Event<Unit>>()
    val productLoginRequiredLiveData: LiveData<Event<Unit>> = productLoginRequiredMutableLiveData

    private val openProductInBrowserMutableLiveData = MutableLiveData<Event<Product>>()
    val openProductInBrowserLiveData: LiveData<Event<Product>> =
        openProductInBrowserMutableLiveData

    /**
     * Holds true when the latest menu list is non-empty; storeListLiveData combines this flag with
     * the product list.
     */
    val poiListCommerceEnabledListMediatorLiveData = MediatorLiveData<Boolean>()
    private val storeProductsMutableLiveData = MutableLiveData<List<Product>?>()
    val storeListLiveData =
        PairLiveData(poiListCommerceEnabledListMediatorLiveData, storeProductsMutableLiveData)

    init {
        // observeForever is not tied to a lifecycle, so this runs on every connectivity change.
        // True starts a product fetch, false posts null, so observers cannot tell an offline state
        // from a failed fetch.
        CommerceRepository.hasInternetConnectionLiveData.observeForever {
            when {
                it -> getProductsLiveData()
                else -> storeProductsMutableLiveData.postValue(null)
            }
        }

        // Commerce is enabled as soon as at least one POI menu is available.
        poiListCommerceEnabledListMediatorLiveData.addSource(poiMenuMutableLiveData) {
            // Called on the main thread, so value is set directly. A null or empty list gives
            // false; a list with one menu gives true.
            poiListCommerceEnabledListMediatorLiveData.value = !it.isNullOrEmpty()
        }
        // Runs last in init, after the mediator is wired to the menu source it reports on.
        getPoiMenus()
    }

    /**
     * Posts into the shared products LiveData and returns it. Both failure and success-with-null
     * post null; the init block ignores the returned value.
     */
    private fun getProductsLiveData(): LiveData<List<Product>?> {
        storeRetrofitClient.getProducts(
            CommerceModule.venueId,
            object : DataCallback<List<Product>> {
                override fun onData(data: List<Product>?) {
                    storeProductsMutableLiveData.postValue(data)
                }

                override fun onError(throwable: Throwable) {
                    Log.d(TAG, "getHomePageEventsLiveData", throwable)
                    storeProductsMutableLiveData.postValue(null)
                }
            }
        )
        return storeProductsMutableLiveData
    }

    /**
     * Each call gets its own LiveData. If fetching the token fails or yields null, the request
     * still runs with the current token. A product that is not found, or has no purchase link, is
     * never posted.
     */
    fun getProduct(productId: String): LiveData<Product> {
        val products = MutableLiveData<Product>()
        if (TextUtils.isEmpty(CommerceModule.authToken)) {
            CommerceModule.fetchAuthToken()
                // The auth token is needed to build the buy link url
                .addOnCompleteListener {
                    if (it.isSuccessful) it.result?.let { getToken ->
                        CommerceModule.authToken = getToken
                    }
                    getProductRequest(productId, products)
                }
        } else {
            getProductRequest(productId, products)
        }
        return products
    }

    /**
     * Fetches the venue's full product list and filters it client-side by id. The matching
     * Product's purchaseLink is replaced in place before posting.
     */
    private fun getProductRequest(productId: String, products: MutableLiveData<Product>) {
        storeRetrofitClient.getProducts(
            CommerceModule.venueId,
            object : DataCallback<List<Product>> {
                override fun onData(data: List<Product>?) {
                    data?.firstOrNull { it.id == productId }?.let {
                        it.purchaseLink?.let { purchaseLink ->
                            if (isPassportEnabled(purchaseLink)) {
                                it.purchaseLink = buildAuthTokenUrl(purchaseLink)
                            }
                            products.postValue(it)
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    Log.d(TAG, "getProductLiveData", throwable)
                    products.postValue(null)
                    // Besides clearing this lookup's result, this raises the screen-level loading
                    // error.
                    loadingErrorMutableLiveData.postValue(Event(true))
                }
            }
        )
    }

    /**
     * Same token-first order as getProduct, but the product's link receives campaign tracking
     * parameters instead of the session token.
     */
    fun getProductViaMessage(
        productId: String,
        experienceId: String,
        experienceTitle: String
    ): LiveData<Product> {
        val products = MutableLiveData<Product>()
        if (TextUtils.isEmpty(CommerceModule.authToken)) {
            CommerceModule.fetchAuthToken()
                // The auth token is needed to build the buy link url
                .addOnCompleteListener {
                    if (it.isSuccessful) it.result?.let { getToken ->
                        CommerceModule.authToken = getToken
                    }
                    getProductViaMessageRequest(productId, experienceId, experienceTitle, products)
                }
        } else {
            getProductViaMessageRequest(productId, experienceId, experienceTitle, products)
        }
        return products
    }

    private fun getProductViaMessageRequest(
        productId: String,
        experienceId: String,
        experienceTitle: String,
        products: MutableLiveData<Product>
    ) {
        storeRetrofitClient.getProducts(
            CommerceModule.venueId,
            object : DataCallback<List<Product>> {
                override fun onData(data: List<Product>?) {
                    data?.firstOrNull { it.id == productId }?.let {
                        it.purchaseLink?.let { purchaseLink ->
                            if (isPassportEnabled(purchaseLink)) {
                                // On this path the passport flag stays in the link and no in-app
                                // flag or token is appended.
                                it.purchaseLink = buildMessageCampaignTrackingUrl(
                                    purchaseLink,
                                    experienceId,
                                    experienceTitle
                                )
                            }
                            products.postValue(it)
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    Log.d(TAG, "getProductLiveData", throwable)
                    products.postValue(null)
                }
            }
        )
    }

    /**
     * Whether the link's passport query parameter is set to yes.
     * */
    private fun isPassportEnabled(url: String): Boolean {
        // getQueryParameter returns the decoded value or null. Lowercasing lets "YES" and "Yes"
        // match, while a missing parameter gives false.
        val parameter = Uri.parse(url).getQueryParameter(PASSPORT)
        return parameter?.lowercase(Locale.getDefault()) == "yes"
    }

    /**
     * Removes the passport flag from the link and appends the in-app flag
     * and the auth token when they are not present yet.
     */
    private fun buildAuthTokenUrl(url: String): String {
        // This is a plain text replace, not a query-aware removal, so surrounding "&" or "?"
        // separators stay in the string.
        val baseUriString = url.replace(PASSPORT_YES, "")
        val uriBuilder = Uri.parse(baseUriString).buildUpon()

        // contains checks the whole URL string, so the name appearing anywhere, even inside
        // another value, counts as present.
        if (!baseUriString.contains(QUERY_PARAM_IN_APP)) {
            uriBuilder.appendQueryParameter(QUERY_PARAM_IN_APP, "true")
        }

        if (!baseUriString.contains(QUERY_PARAM_AUTH_TOKEN)) {
            // authToken may still be empty here if the earlier token fetch did not succeed.
            uriBuilder.appendQueryParameter(QUERY_PARAM_AUTH_TOKEN, CommerceModule.authToken)
        }

        // The built Uri is discarded; the returned string comes from the builder's toString, which
        // renders the same URI.
        uriBuilder.build()
        return uriBuilder.toString()
    }

    /**
     * Adds the campaign tracking query parameters to the url when they are not present yet.
     */
    fun buildMessageCampaignTrackingUrl(
        url: String,
        experienceId: String,
        experienceTitle: String
    ): String {
        val uriBuilder = Uri.parse(url).buildUpon()

        // The same experienceId is written under both utm_term and campaign_id. An empty id skips
        // both, and an existing utm_term anywhere in the URL also skips both.
        if (experienceId.isNotEmpty() && !uriBuilder.toString().contains(QUERY_PARAM_EXPERIENCE_ID)) {
            uriBuilder.appendQueryParameter(QUERY_PARAM_EXPERIENCE_ID, experienceId)
            uriBuilder.appendQueryParameter(QUERY_PARAM_CAMPAIGN_ID, experienceId)
        }

        // Checked against the builder after the id step, so it sees any parameters just appended.
        if (experienceTitle.isNotEmpty() && !uriBuilder.toString()
                .contains(QUERY_PARAM_EXPERIENCE_TITLE)
        ) {
            uriBuilder.appendQueryParameter(QUERY_PARAM_EXPERIENCE_TITLE, experienceTitle)
        }

        uriBuilder.build()
        return uriBuilder.toString()
    }

    /**
     * Uses setValue, so it must be called on the main thread, unlike the postValue-based signals.
     */
    fun showError() {
        loadingErrorMutableLiveData.value = Event(true)
    }

    /**
     * Menus are sorted by the display name of each entry's first menu; entries with no menus or a
     * null name sort first. A failure, or food and beverage being disabled, posts null, which
     * turns the commerce flag false.
     */
    private fun getPoiMenus() {
        if (CommerceModule.isFoodAndBeverageEnabled()) {
            PoiMenuRepository.getPoiMenus(CommerceModule.venueId, true)
                .addOnSuccessListener { list ->
                    poiMenuMutableLiveData.postValue(list?.sortedBy { it.menus?.firstOrNull()?.displayName })
                }
                .addOnFailureListener {
                    poiMenuMutableLiveData.postValue(null)
                }
        } else {
            poiMenuMutableLiveData.postValue(null)
        }
    }

    /**
     * Posted rather than set, so it is delivered on the main thread even when called from a
     * background thread.
     */
    fun poiMenuChooseFragmentOpened() {
        poiMenuChooseFragmentOpenedMutableLiveData.postValue(Event(Unit))
    }

    fun productLoginRequired() {
        productLoginRequiredMutableLiveData.postValue(Event(Unit))
    }

    fun openProductInBrowser(product: Product) {
        openProductInBrowserMutableLiveData.postValue(Event(product))
    }

    /**
     * Starts the food-and-beverage activity for the chosen menu in a main-thread coroutine.
     */
    fun onPoiMenuSelected(
        activity: Activity,
        apiPoiMenu: ApiPoiMenu,
        isComingFromMenuSelector: Boolean
    ) {
        launch {
            try {
                // The result is cast to Boolean. A non-Boolean result throws ClassCastException,
                // which lands in the catch below and posts false.
                val restaurantSuccessfullyLoaded = CommerceModule.startFoodAndBevActivityInMenu(
                    activity,
                    CommerceModule.venueId,
                    apiPoiMenu
                ) as Boolean
                // Success posts true only when the call came from the menu selector; from
                // elsewhere, a successful load posts nothing.
                if (isComingFromMenuSelector && restaurantSuccessfullyLoaded) {
                    poiMenuSelectedMutableLiveData.postValue(Event(true))
                }
            } catch (ex: Exception) {
                Log.e(TAG, "onPoiMenuSelected: ", ex)
                // Any exception posts false, regardless of where the selection came from.
                poiMenuSelectedMutableLiveData.postValue(Event(false))
            }
        }
    }

    /**
     * Forwards to analytics with no local state change.
     */
    fun reportOrderNowScreenDisplayed() {
        CommerceAnalytics.reportOrderNowScreenDisplayed()
    }

    fun reportMenuSelectionScreenDisplayed() {
        CommerceAnalytics.reportMenuSelectionScreenDisplayed()
    }
}
