/*
 * Wires the app's feature modules when the process starts. A defaults config is built from
 * resource flags and passed to the remote-config, core, tickets, commerce and defaults modules. A
 * background coroutine adds client-specific My Tools plugins, then rebuilds the PluginManager and
 * subscribes to user sign-in, sign-out and sign-up live data so account plugins and commerce state
 * follow the session. Process lifecycle observers track foreground state and refresh remote config
 * and takeover data. Activity callbacks apply a takeover, per-venue or default theme to each
 * activity and can restart the app from the splash screen once a takeover becomes active.
 */
package io.te2.refapp

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import biz.te2.seasonpasses.BeldaVexModule
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.renvodex.android.te2.maps.MapsModule
import com.renvodex.android.te2.user.UserModule
import com.renvodex.android.te2.user.activity.EditPasswordActivity
import com.renvodex.android.te2.user.activity.ForgotPasswordActivity
import com.renvodex.android.te2.user.activity.SignInActivity
import com.renvodex.android.te2.user.activity.SignUpActivity
import com.renvodex.android.te2.user.plugin.AccountPluginItem
import com.renvodex.android.te2.user.plugin.AccountPluginSection
import com.renvodex.te2.core.FontHolder
import com.renvodex.te2.core.MessageHolder
import com.renvodex.te2.core.model.User
import com.renvodex.te2.core.util.ColorUtil
import io.te2.defaults.BaseApplication
import io.te2.defaults.DefaultsModule
import io.te2.defaults.DefaultsModuleConfig
import io.te2.defaults.modules.ModuleManager
import io.te2.defaults.multivenue.MultiVenueDataInteractor
import io.te2.defaults.plugin.DescriptivePluginItem
import io.te2.defaults.services.AppUserIdSharedPrefs
import io.te2.defaults.takeover.TakeoverDataHolderRepository
import io.te2.defaults.takeover.TakeoverRepository
import io.te2.defaults.takeover.TakeoverUtil
import io.te2.defaults.takeover.TakeoverViewModel
import io.te2.defaults.user.DefaultsUserModuleDelegate
import io.te2.qsmart.QSmartModule
import io.te2.refapp.FlavorManager.Client
import io.te2.refapp.analytics.FirebaseAnalyticsManager
import io.te2.refapp.multivenue.MultiVenueHomeActivity
import io.te2.refapp.remote_config.AppModuleManager
import io.te2.refapp.remote_config.RemoteConfigFetchWorker
import io.te2.refapp.remote_config.RemoteConfigRepository
import io.te2.refapp.user.AppCarFinderManager
import io.te2.refapp.user.CarfinderUtils
import io.te2.tickets.TicketsConfig
import io.te2.tickets.TicketsModule
import io.te2.usercore.PluginListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import te2.io.braintree.BrainTreeRepository
import te2.io.commerce.CommerceRepository
import te2.io.commerce.stripe.StripeRepository
import te2.io.userpreferences.UserPreferencesRepository

/**
 * Besides being the application, the class is a CoroutineScope whose context is job plus the main
 * dispatcher, and it is WorkManager's Configuration.Provider, so getWorkManagerConfiguration
 * supplies the WorkManager settings.
 */
class RefApplication : BaseApplication(), CoroutineScope, Configuration.Provider {

    /**
     * Keyed by layout resource id, so each layout holds at most one Plugin. Calling
     * addCarFinderPlugIn(enabled) or the public setUpCedarFairUserPlugins(enabled) again replaces
     * that layout's entry rather than adding a second one. The whole map is handed to
     * pluginManager after every change.
     */
    var myToolsPluginsByLayout = HashMap<Int, Plugin>()


    /**
     * Activates CarFinder in My Tools
     */
    fun addCarFinderPlugIn(enabled: Boolean) {
        // When enabled is false the entry is still stored, but with a null listener, so the item
        // exists with no selection or visibility handling.
        myToolsPluginsByLayout[R.layout.list_item_plugin] = Plugin(
            icon = R.drawable.carfinder_icon,
            text = R.string.user_car_finder_link,
            onSelectedListener = if (enabled) object : PluginListener() {
                override fun onSelection(user: User?) {
                    navigationListener?.showCarFinder(currentActivity as AppCompatActivity)
                }

                // Runs each time the item's view is shown, so the title tracks whether a car
                // location is currently stored. The coroutine uses the main dispatcher because it
                // writes to the TextView.
                override fun onVisible(view: View, user: User?) {
                    GlobalScope.launch(Dispatchers.Main) {
                        val carLocation = CarfinderUtils.hasCarLocation(view.context)
                        val title = view.findViewById<TextView>(R.id.item_title_text_view)
                        title.text = if (carLocation)
                            getString(R.string.user_car_finder_with_location_link)
                        else
                            getString(R.string.user_car_finder_link)
                    }
                }
            } else null
        )
        // pluginManager is lateinit, so calling this before onCreate assigns it throws
        // UninitializedPropertyAccessException.
        pluginManager.updateMyToolsPlugins(myToolsPluginsByLayout)
    }

    /**
     * This public overload fills the list_item_plugin_2 slot of the layout map. It is separate
     * from the private no-argument overload below, which appends AccountPluginItems to
     * myToolsPlugins.
     */
    fun setUpCedarFairUserPlugins(enabled: Boolean) {
        myToolsPluginsByLayout[R.layout.list_item_plugin_2] = Plugin(
            icon = R.drawable.fun_pix_icon,
            text = R.string.user_fun_pix_link,
            onSelectedListener = if (enabled) object : PluginListener() {
                // The as? cast means a null navigationListener, or one that is not this package's
                // NavigationListener, makes selection do nothing.
                override fun onSelection(user: User?) {
                    (navigationListener as? NavigationListener)?.showFunPix()
                }
            } else null
        )
        pluginManager.updateMyToolsPlugins(myToolsPluginsByLayout)
    }

    /**
     * Created in onCreate. onActivityStarted dereferences it with !!, which relies on
     * Application.onCreate running before any activity callback.
     */
    private var takeOverViewModel: TakeoverViewModel? = null
    private var firebaseAnalyticsManager: FirebaseAnalyticsManager? = null
    /**
     * Assigned early in onCreate and later wrapped by firebaseAnalyticsManager.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Delegates to pluginManager on every read, so reading it before onCreate assigns
     * pluginManager throws.
     */
    override val userPluginSections: MutableList<AccountPluginSection>
        get() = pluginManager.getUserPluginSections()
    /**
     * This flag and the two below ask RemoteConfigRepository on each access rather than holding a
     * value in this class.
     */
    override val isTicketModuleEnabled: Boolean
        get() = RemoteConfigRepository.isTicketingEnabled()

    override val isAnonymousGatedRideWaitTimesEnabled: Boolean
        get() = RemoteConfigRepository.isAnonymousGatedRideWaitTimesEnabled()

    override val isLocationGatedRideWaitTimesEnabled: Boolean
        get() = RemoteConfigRepository.isLocationGatedRideWaitTimesEnabled()

    /**
     * Multi-venue builds decide per selected venue through MultiVenueDataInteractor, and return
     * false while no venue is selected. Single-venue builds read the isThemePark resource bool
     * directly.
     */
    fun isThemePark(): Boolean {
        return if (resources.getBoolean(R.bool.isMultiVenue)) {
            selectedVenueId?.let { selectedVenueId ->
                MultiVenueDataInteractor.isThemePark(this, selectedVenueId)
            } ?: false
        } else resources.getBoolean(R.bool.isThemePark)
    }

    override fun onCreate() {
        super.onCreate()

        instance = this

        // The trace runs until configTrace.stop() at the end of onCreate. It therefore measures
        // only the synchronous setup, not the coroutines launched along the way, which keep
        // running after it stops.
        val configTrace: Trace = FirebasePerformance.getInstance().newTrace("RefAppOnCreate")
        configTrace.start()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Must come first: RemoteConfigRepository.init, initializeDefaultModule,
        // setUpTicketsModule, setupCommerceModule and DefaultsModule.initialize all read
        // defaultsModuleConfig.
        defaultsModuleConfig = setupDefaultsConfig()

        // Initialize RemoteConfigRepository for feature flags
        RemoteConfigRepository.init(defaultsModuleConfig, this)

        // The result is force-unwrapped when passed to AppModuleManager.createCoreModule, so a
        // null return here makes onCreate throw there.
        val coreModuleConfig = initializeDefaultModule(defaultsModuleConfig)
        // Built now so the lateinit is set for the synchronous steps that follow, such as the
        // order-history observer. The coroutine below replaces this instance after client setup.
        pluginManager = PluginManager(BaseApplication.getInstance(), myToolsPlugins, authManager)

        // setupDefaultsConfig passes the same literal as buildNumber. The two are separate
        // literals, so changing one does not change the other.
        BUILD_NUMBER = "3544"

        // Returns null when ticketing is disabled. The result goes to DefaultsModule.initialize,
        // which therefore receives whatever this returned.
        val ticketsModule = setUpTicketsModule(defaultsModuleConfig)

        // Client setup runs later on the main thread, so plugins it adds (car finder, payment
        // methods, season pass) and beldaVexModule may not exist yet when PluginManager and
        // DefaultsModule.initialize below run.
        GlobalScope.launch(Dispatchers.Main) {
            // A failure in client setup or in building the PluginManager is printed and sent to
            // Crashlytics. The first pluginManager then stays in place and none of the session
            // observers below are registered.
            try {
                withContext(Dispatchers.Default) {
                    // Moved to the default dispatcher. Client setup reads resources and fonts,
                    // checks the stored car location and appends to myToolsPlugins.
                    setUpClient()
                }
                // Rebuilt here so the new manager is constructed with myToolsPlugins after client
                // setup has appended its items.
                pluginManager = PluginManager(getInstance(), myToolsPlugins, authManager)

                pluginManager.setUpUserModuleAccountOverviewFragmentPlugin()


                // observeForever has no lifecycle owner, so this observer and the two below stay
                // registered for the life of the process. On sign-out the account plugins are
                // rebuilt, the preferences cache and tickets are cleared, commerce is notified and
                // the POI module is marked signed out.
                DefaultsUserModuleDelegate.onUserSignOutLiveData.observeForever {
                    Log.d("RefApplication", "onUserSignOutLiveData")
                    pluginManager.setUpUserModuleAccountOverviewFragmentPlugin()
                    val ticketsViewModel = pluginManager.ticketsViewModel
                    UserPreferencesRepository.clearCache()
                    ticketsViewModel?.clearTickets()
                    CommerceRepository.onUserSignOut()
                    this@RefApplication.poiModule.isUserSignedIn = false
                }
                DefaultsUserModuleDelegate.onUserSignInLiveData.observeForever {
                    Log.d("RefApplication", "onUserSignInLiveData")
                    // The finally block rebuilds account plugins and reports login success even
                    // when fetching the token or clearing the preferences cache throws. The
                    // exception is only printed.
                    GlobalScope.launch(Dispatchers.Main) {
                        CommerceRepository.onUserSignIn()
                        this@RefApplication.poiModule.isUserSignedIn = true
                        try {
                            this@RefApplication.fetchToken()
                            UserPreferencesRepository.clearCacheAsync()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        finally {
                            pluginManager.setUpUserModuleAccountOverviewFragmentPlugin()
                            navigationListener?.onLoginSuccess()
                        }
                    }
                }
                // Sign-up marks the user signed in for commerce and the POI module, like sign-in
                // does, but fetches no token and does not call onLoginSuccess.
                DefaultsUserModuleDelegate.onSignUpSuccessLiveData.observeForever {
                    Log.d("RefApplication", "onSignUpSuccessLiveData")
                    pluginManager.setUpUserModuleAccountOverviewFragmentPlugin()
                    CommerceRepository.onUserSignUp()
                    this@RefApplication.poiModule.isUserSignedIn = true
                }
            }
            catch (e: Exception) {
                // CancellationException is not reported, so a cancelled launch does not show up as
                // a recorded crash.
                if (e !is CancellationException) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        // The !! throws here if initializeDefaultModule returned null.
        AppModuleManager.createCoreModule(coreModuleConfig!!)

        // Runs synchronously, before the token coroutine below completes, so the commerce module
        // receives authToken as it is set at this moment.
        setupCommerceModule()

        // Reading mapsModule triggers its lazy initializer, which force-unwraps baseModuleConfig,
        // so baseModuleConfig must be non-null by this point.
        mapsDataProvider = mapsModule.mapsDataProvider

        // GlobalScope.launch with no dispatcher runs on Dispatchers.Default. The fetched token is
        // stored in authToken, and failures other than cancellation go to Crashlytics.
        GlobalScope.launch {
            try {
                val token = fetchToken()
                authToken = token
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        // Used by onActivityStarted to check takeover state and by onStartCoroutine to refresh
        // takeover data.
        takeOverViewModel = TakeoverViewModel(this)

        // Hands the user preferences flag to the user module
        class DataBridge(private val userPreferencesEnabled: Boolean) : UserModule.UserModuleConfigRepositoryBridge {
            // Returns the flag captured when the bridge was constructed below, so later
            // remote-config changes do not reach the user module through this bridge.
            override fun isUserPreferencesEnabled(): Boolean = userPreferencesEnabled
        }

        // Set data bridge for user module config
        UserModule.getInstance().setDataBridge(DataBridge(RemoteConfigRepository.isUserPreferencesEnabled()))

        // beldaVexModule is whatever the client coroutine has assigned by this moment, and
        // ticketsModule may be null.
        DefaultsModule.initialize(this, defaultsModuleConfig, baseModuleConfig, trackerModule,
                mapsModule, poiModule, userModule, googleAnalytics, ticketsModule, beldaVexModule)

        // When a venue is already selected, the tickets module switches to it. This is skipped if
        // ticketing is disabled and mTicketsModule is null.
        selectedVenueId?.let { venueId ->
            mTicketsModule?.changeVenue(venueId)
        }

        // Every order-history update rebuilds the account overview plugins, for as long as the
        // process lives.
        CommerceRepository.orderHistoryListLiveData.observeForever {
            pluginManager.setUpUserModuleAccountOverviewFragmentPlugin()
        }

        firebaseAnalyticsManager = FirebaseAnalyticsManager(firebaseAnalytics)

        // isInBackground is read by onActivityStarted to decide whether a takeover restart is due.
        // ProcessLifecycleOwner reports onStart when the first activity starts and onStop shortly
        // after the last one stops, so switching between activities does not flip the flag.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                Log.v(TAG, "App is in foreground")
                isInBackground = false
                googleAnalytics.enableTracker()

                // Each return to the foreground re-enqueues the remote-config fetch and refreshes
                // takeover data off the calling thread.
                GlobalScope.launch {
                    onStartCoroutine()
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                Log.v(TAG, "App is in background")
                isInBackground = true
            }
        })

        // Posts the standing offer shortly after the app comes to the foreground
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                GlobalScope.launch {
                    // Waits 2000 ms on the default dispatcher. Each onStart launches a fresh
                    // coroutine that is not cancelled if the app goes back to the background
                    // within that time. Failures are only logged as a warning.
                    delay(2000)
                    try {
                        DefaultsModule.getInstance().postStandingOffer()
                    } catch (e: Exception) { Log.w("RefApplication", e) }
                }
            }
        })

        // Ends the trace started at the top of onCreate.
        configTrace.stop()
    }

    /**
     * Almost every value comes from resources, so flavors differ through resource overrides. Fixed
     * exceptions: the GDPR screen is always off, and accountDeletable is false only for the VRTP
     * flavor.
     */
    private fun setupDefaultsConfig(): DefaultsModuleConfig {

        // An empty supportsFastTrackVenueIds array yields an empty supportsFastTrackVenues list.
        val brandSupportedFastTrackVenueIdList: List<String> =
                resources.getStringArray(R.array.supportsFastTrackVenueIds).toList()

        return DefaultsModuleConfig(
                baseUrl = getString(R.string.BASE_URL),
                appIdForServer = getString(R.string.APP_SERVER_APP_ID),
                customerId = getString(R.string.APP_SERVER_CUSTOMER_ID),
                appServerUserName = getString(R.string.APP_SERVER_USERNAME),
                appServerPassword = getString(R.string.APP_SERVER_PASSWORD),
                venueIdList = resources.getStringArray(R.array.VENUE_IDS).toList(),
                singleVenueId = getString(R.string.DEFAULT_VENUE_ID),
                shouldShowGDPRAcceptanceScreen = false,
                isMultiVenue = resources.getBoolean(R.bool.isMultiVenue),
                isThemePark = resources.getBoolean(R.bool.isThemePark),
                isSkiResort = resources.getBoolean(R.bool.isSkiResort),
                accountDeletable = !FlavorManager.isTargetFlavor(FlavorManager.Flavor.VRTP),
                isIdentityEnabled = resources.getBoolean(R.bool.isIdentityEnabled),
                isTakeoverEnabled = resources.getBoolean(R.bool.isTakeoverEnabled),
                isEnhancedHomeEnabled = resources.getBoolean(R.bool.isEnhancedHomeEnabled),
                isDeleteTicketEnabled = resources.getBoolean(R.bool.isDeleteTicketEnabled),
                isTicketDualityModeEnabled = resources.getBoolean(R.bool.enableTicketsDualityMode),
                isIdentityEmailOptInEnabled = resources.getBoolean(R.bool.isIdentityEmailOptInEnabled),
                isIdentityFacebookSignInEnabled = resources.getBoolean(R.bool.isIdentityFacebookSignInEnabled),
                shouldRetrieveShows = resources.getBoolean(R.bool.shouldRetrieveShows),
                shouldRetrieveEvents = resources.getBoolean(R.bool.shouldRetrieveEvents),
                hasPromotedEvents = resources.getBoolean(R.bool.hasPromotedEvents),
                isIdentityPasswordVerificationEnabled = resources.getBoolean(R.bool.isIdentityPasswordVerificationEnabled),
                isTicketModuleEnabled = resources.getBoolean(R.bool.isTicketModuleEnabled),
                eventDayLimit = resources.getInteger(R.integer.event_day_limit),
                tokenBaseUrl = getString(R.string.TOKEN_BASE_URL),
                identityBaseUrl = getString(R.string.IDENTITY_BASE_URL),
                identityUserName = getString(R.string.IDENTITY_USERNAME),
                identityUserPassword = getString(R.string.IDENTITY_PASSWORD),
                takeOverUrl = getString(R.string.TAKEOVER_URL),
                multiVenueUrl = getString(R.string.multi_venue_url),
                serverContentVersion = getString(R.string.content_version),
                isShuttleEnabled = resources.getBoolean(R.bool.isShuttleEnabled),
                isAnonymousRWTGated = resources.getBoolean(R.bool.isAnonymousRWTGated),
                isLocationRWTGated = resources.getBoolean(R.bool.isLocationRWTGated),
                isFoodAndBeverageEnabled = resources.getBoolean(R.bool.isFoodAndBeverageEnabled),
                isUserPreferencesEnabled = resources.getBoolean(R.bool.isUserPreferencesEnabled),
                versionName = "7.36.0",
                isStripeEnabled = resources.getBoolean(R.bool.isStripeEnabled),
                isBrainTreeEnabled = resources.getBoolean(R.bool.isBrainTreeEnabled),
                isFoodAndBeverageDiscountsEnabled = resources.getBoolean(R.bool.isFoodAndBeverageDiscountsEnabled),
                isFoodAndBeverageDiningPlansEnabled = resources.getBoolean(R.bool.isFoodAndBeverageDiningPlansEnabled),
                isFoodAndBeverageLocationVerificationEnabled = resources.getBoolean(R.bool.isFoodAndBeverageLocationVerificationEnabled),
                isFoodAndBeverageShowSalesTax = resources.getBoolean(R.bool.isFoodAndBeverageShowSalesTax),
                isFoodAndBeverageShowSubtotal = resources.getBoolean(R.bool.isFoodAndBeverageShowSubtotal),
                isOrderHistoryEnabled = resources.getBoolean(R.bool.isOrderHistoryEnabled),
                isGooglePayEnabled = resources.getBoolean(R.bool.isGooglePayEnabled),
                isTakePhotoChoosePhotoEnabled = resources.getBoolean(R.bool.isTakePhotoChoosePhotoEnabled),
                photoPassBaseUrl = getString(R.string.PHOTO_PASS_BASE_URL),
                buildNumber = "3544",
                isBrandFastTrackEnabled = resources.getBoolean(R.bool.brandSupportFastTrack),
                supportsFastTrackVenues = brandSupportedFastTrackVenueIdList,
                entitlementsBaseUrl = getString(R.string.ENTITLEMENTS_BASE_URL),
                isFastTrackTicketValidation = resources.getBoolean(R.bool.isFastTrackTicketValidation),
                isFastTrackTicketBarcodeScanner = resources.getBoolean(R.bool.isFastTrackTicketBarcodeScanner),
                isIdentityFederatedSignInEnabled = resources.getBoolean(R.bool.isIdentityFederatedSignInEnabled),
                isPhoneNumberForUserRequired = resources.getBoolean(R.bool.RequirePhoneNumberForUser),
                isDOBRequired = resources.getBoolean(R.bool.isDOBRequired),
                isReserveDiningEnabled = resources.getBoolean(R.bool.isReserveDiningEnabled),
                foodAndBevStoreBaseURL = getString(R.string.foodAndBevStoreBaseURL),
                diningReservationBaseURL = getString(R.string.diningReservationBaseURL),
                beaconScanningEnabled = resources.getBoolean(R.bool.beaconScanningEnabled)
        )
    }

    /**
     * Builds three maps keyed by venue id: the order-complete phone number, the delivery wait time
     * and the delivery description. Each id in venueIdList gets a key, so lookups for any
     * configured venue find an entry. For example, ids [GV_NV, X] give orderCompleteNumbers
     * {GV_NV: its phone string, X: ""}. A duplicate id writes the same values again.
     */
    override fun setupCommerceModule() {
        val orderCompleteNumbers = mutableMapOf<String, String>()
        val waitTimes = mutableMapOf<String, String>()
        val shippingDescription = mutableMapOf<String, String>()

        for (venueId in defaultsModuleConfig.venueIdList) {
            when (venueId) {
                "GV_NV" -> {
                    orderCompleteNumbers[venueId] = getString(R.string.food_and_bev_order_complete_phone_number)
                    waitTimes[venueId] = getString(R.string.food_and_bev_billing_forty_minutes)
                    val shippingTime = getString(R.string.food_and_bev_billing_forty_minutes)
                    // The shipping time string fills the placeholder in the delivery description
                    // template.
                    shippingDescription[venueId] = getString(R.string.food_and_bev_billing_delivery_description, shippingTime)
                }
                "GV_PP" -> {
                    orderCompleteNumbers[venueId] = getString(R.string.food_and_bev_order_complete_phone_number_puerto_penasco)
                    waitTimes[venueId] = getString(R.string.food_and_bev_billing_thirty_minutes)
                    val shippingTime = getString(R.string.food_and_bev_billing_forty_minutes)
                    shippingDescription[venueId] = getString(R.string.food_and_bev_billing_delivery_description, shippingTime)
                }
                "GV_RM" -> {
                    orderCompleteNumbers[venueId] = getString(R.string.food_and_bev_order_complete_phone_number_riviera_maya)
                    waitTimes[venueId] = getString(R.string.food_and_bev_billing_forty_minutes)
                    val shippingTime = getString(R.string.food_and_bev_billing_forty_minutes)
                    shippingDescription[venueId] = getString(R.string.food_and_bev_billing_delivery_description, shippingTime)
                }
                "GV_ACA" -> {
                    orderCompleteNumbers[venueId] = getString(R.string.food_and_bev_order_complete_phone_number_acapulco)
                    waitTimes[venueId] = getString(R.string.food_and_bev_billing_forty_minutes)
                    val shippingTime = getString(R.string.food_and_bev_billing_forty_minutes)
                    shippingDescription[venueId] = getString(R.string.food_and_bev_billing_delivery_description, shippingTime)
                }
                else -> {
                    // Other venues get empty texts
                    orderCompleteNumbers[venueId] = ""
                    waitTimes[venueId] = ""
                    shippingDescription[venueId] = ""
                }
            }
        }

        // When baseModuleConfig is null, no commerce module is created and no error is raised.
        baseModuleConfig?.let { baseConfig ->
            AppModuleManager.createCommerceModule(
                baseConfig = baseConfig,
                authManager = authManager,
                authToken = authToken,
                isStripeEnabled = RemoteConfigRepository.isStripeEnabled(),
                isBrainTreeEnabled = RemoteConfigRepository.isBrainTreeEnabled(),
                isOrderHistoryEnabled = RemoteConfigRepository.isOrderHistoryEnabled(),
                isGooglePayEnabled = RemoteConfigRepository.isGooglePayEnabled(),
                venuePhoneNumberMap = orderCompleteNumbers,
                venueDeliveryTimeMap = waitTimes,
                venueDeliveryDescriptionMap = shippingDescription
            )
        }
    }

    /**
     * Like the commerce setup, this and the two builders below create their module only when
     * baseModuleConfig is set, passing the current authToken.
     */
    override fun setupUserPreferencesModule() {
        baseModuleConfig?.let { baseConfig ->
            AppModuleManager.createUserPreferencesModule(
                baseConfig = baseConfig,
                authManager = authManager,
                authToken = authToken,
                defaultsConfig = defaultsModuleConfig
            )
        }
    }

    override fun setupQSmartModule() {
        baseModuleConfig?.let { baseConfig ->
            AppModuleManager.createQSmartModule(
                baseConfig = baseConfig,
                authManager = authManager,
                authToken = authToken,
                defaultsConfig = defaultsModuleConfig
            )
        }
    }

    override fun setupHomeModule() {
        baseModuleConfig?.let { baseConfig ->
            AppModuleManager.createHomeModule(
                baseConfig = baseConfig,
                authManager = authManager,
                authToken = authToken,
                defaultsConfig = defaultsModuleConfig
            )
        }
    }

    /**
     * Chooses the client setup from FlavorManager.client. An unmatched client falls through to
     * Unit and adds no plugins. Because the when is the expression body, the function's result is
     * Unit.
     */
    private suspend fun setUpClient() = when (FlavorManager.client) {
        Client.CEDARFAIR -> setUpCedarFairUserPlugins()
        Client.MERLIN -> setUpMerlin()
        Client.TE2 -> setUpHappyland()
        Client.VIDANTA -> setUpVidanta()
        Client.VRTP -> setUpVRTP()
        Client.ALTERRA -> setUpAlterra()
        else -> {
            Unit
        }
    }

    /**
     * Adds only the car finder entry.
     */
    private suspend fun setUpAlterra() {
        addCarFinderPlugIn()
    }

    /**
     * The payment-methods entry is appended to myToolsPlugins before the car finder entry.
     */
    private suspend fun setUpVRTP() {
        addManagePaymentMethodPlugIn()
        addCarFinderPlugIn()
    }

    /**
     * Loads no plugins. The nullable font result is stored in FontHolder.customFont for other code
     * to read.
     */
    private fun setUpVidanta() {
        val customFont: Typeface? = ResourcesCompat.getFont(applicationContext, R.font.app_font)
        FontHolder.customFont = customFont
    }

    /**
     * Season passes use the descriptive item when either the ticket duality-mode config or the
     * remote ticketing flag is on. For example, duality off and ticketing on gives the
     * DescriptivePluginItem, while both off gives the plain AccountPluginItem. The car finder
     * entry and, when the resource flag allows, the fun pix entry follow. beldaVexModule is
     * assigned last.
     */
    private suspend fun setUpCedarFairUserPlugins() {
        val isEnhancedPassesEnabled = defaultsModuleConfig.isTicketDualityModeEnabled || isTicketModuleEnabled
        if (!isEnhancedPassesEnabled) {
            val baseTitle = getString(R.string.season_pass_plugin_title)
            val cedarFairListener = beldaVexListener()
            val newBeldaVexPlugin = AccountPluginItem(R.drawable.ic_legacy_passes, baseTitle, cedarFairListener)
            addMyToolsPlugin(newBeldaVexPlugin)
        } else {
            // Has the same effect as beldaVexListener(); both open the season passes through
            // NavigationListener.
            val beldaVexListener = object : PluginListener() {
                override fun onSelection(user: User?) {
                    navigationListener?.let { navListener ->
                        (navListener as? NavigationListener)?.showBeldaVex()
                    }
                }
            }

            // Context.getDrawable needs API 21 or later.
            val beldaVexPlugin = DescriptivePluginItem(
                    title = getString(R.string.season_pass_plugin_title),
                    description = getString(R.string.season_pass_plugin_description),
                    icon = getDrawable(R.drawable.ic_legacy_passes),
                    pluginListener = beldaVexListener)
            addMyToolsPlugin(beldaVexPlugin)
        }

        addCarFinderPlugIn()

        if (resources.getBoolean(R.bool.isFunPixEnabled)) {
            val funPixTitle = getString(R.string.funpix_plugin_title)
            val funPixListener = funPixListener(this)
            val funPixPlugin = AccountPluginItem(R.drawable.ic_camera, funPixTitle, funPixListener)
            addMyToolsPlugin(funPixPlugin)
        }

        // Assigned last, on the default dispatcher. If an earlier step throws, beldaVexModule is
        // left as it was.
        beldaVexModule = setupBeldaVex()
    }

    private suspend fun setUpMerlin() {
        addCarFinderPlugIn()
    }

    private suspend fun setUpHappyland() {
        addCarFinderPlugIn()
    }

    /**
     * Initializes the car finder manager with the base config's venue id, or "" when
     * baseModuleConfig is null. Unlike the public overload, the title is chosen once, when the
     * item is built. Each call appends another item, so two calls give two car finder entries.
     */
    private suspend fun addCarFinderPlugIn() {
        AppCarFinderManager.init(baseModuleConfig?.venueId ?: "")
        val title = if (CarfinderUtils.hasCarLocation(this)) getString(R.string.user_car_finder_with_location_link)
        else getString(R.string.user_car_finder_link)
        val carFinderPlugin = AccountPluginItem(R.drawable.ic_car, title, null)
        // The listener is attached after construction because the item is built with a null
        // listener.
        carFinderPlugin.pluginListener = carFinderListener(this)
        if (myToolsPlugins == null) {
            myToolsPlugins = ArrayList()
        }
        myToolsPlugins?.add(carFinderPlugin)
    }

    /**
     * Selection opens the BrainTree flow when enabled, otherwise Stripe, and does nothing if
     * neither is enabled or there is no current activity. The entry shows only when the user is
     * signed in, food and beverage is enabled and at least one of the two providers is on. For
     * example, a signed-in user with Stripe on and BrainTree off sees the entry and gets Stripe.
     */
    private fun addManagePaymentMethodPlugIn() {
        val title = BaseApplication.getInstance().getString(R.string.tools_manage_payment_methods)
        val paymentListener: PluginListener = object : PluginListener() {
            override fun onSelection(user: User?) {
                BaseApplication.getInstance().currentActivity?.let { currentActivity ->
                    if (RemoteConfigRepository.isBrainTreeEnabled()) {
                        BrainTreeRepository.startBrainTreeForResult(currentActivity as AppCompatActivity)
                    } else if (RemoteConfigRepository.isStripeEnabled()) {
                        StripeRepository.getInstance(currentActivity as AppCompatActivity).startPaymentSourceSelectionForResult()
                    }
                }
            }

            // Evaluated through the listener whenever the plugin's visibility is checked, so it
            // reflects the current sign-in and remote-config state.
            override fun shouldShow(): Boolean {
                return authManager.isUserSignedIn
                        && RemoteConfigRepository.isFoodAndBeverageEnabled()
                        && (RemoteConfigRepository.isBrainTreeEnabled()
                        || RemoteConfigRepository.isStripeEnabled())
            }
        }
        val newPlugin = AccountPluginItem(R.drawable.ic_credit_card_24, title, paymentListener)
        if (myToolsPlugins == null) {
            myToolsPlugins = ArrayList()
        }
        myToolsPlugins?.add(newPlugin)
    }

    /** My Tools' season passes entry: opens the season passes. */
    private fun beldaVexListener(): PluginListener = object : PluginListener() {
        override fun onSelection(user: User?) {
            (navigationListener as? NavigationListener)?.showBeldaVex()
        }
    }

    /**
     * Takes the application explicitly and navigates through its navigationListener, doing nothing
     * unless that is this package's NavigationListener.
     */
    private fun funPixListener(application: RefApplication): PluginListener = object : PluginListener() {
        override fun onSelection(user: User?) {
            (application.navigationListener as? NavigationListener)?.showFunPix()
        }
    }

    private fun carFinderListener(application: RefApplication): PluginListener = object : PluginListener() {
        override fun onSelection(user: User?) {
            // The as? cast passes null to showCarFinder when the current activity is not an
            // AppCompatActivity.
            application.navigationListener?.showCarFinder(application.currentActivity as? AppCompatActivity)
        }
    }

    /** Back in the foreground: the remote config and the takeover schedules are fetched again. */
    private suspend fun onStartCoroutine() {
        // The fetch is handed to WorkManager rather than run here. The takeover refresh then
        // switches to the main dispatcher.
        RemoteConfigFetchWorker.enqueueUniqueRemoteConfigFetchWorkRequest(this)
        withContext(Dispatchers.Main) {
            takeOverViewModel?.updateTakeOverData()
        }
    }

    /**
     * May return null. The result becomes beldaVexModule, which DefaultsModule.initialize
     * receives.
     */
    private fun setupBeldaVex(): BeldaVexModule? {
        val googleAnalytics = googleAnalytics
        val userUUID = AppUserIdSharedPrefs.getAppUserId()
        return BeldaVexSetup.setup(this, defaultsModuleConfig, googleAnalytics, userUUID)
    }

    /**
     * Tells the base application which activity class to use for navigation.
     */
    override fun getNavigationActivityClass(): Class<*> =
        NavigationActivity::class.java

    /**
     * Restarts from the splash screen when the app comes back from the background and a takeover has become active.
     */
    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        // A restart happens only when all of these hold: no takeover is active, takeover data is
        // cached with a non-empty theme swatch, the app was in the background, and the activity is
        // neither Splash nor Onboarding. Activities are compared by simple class name.
        if (!takeOverViewModel!!.isInTakeover()) {
            if (takeOverViewModel!!.isTakeOverDataLoadedCached()
                    && !TakeoverDataHolderRepository.takeOverThemeSwatch.isNullOrEmpty()) {
                if (isInBackground && activity.javaClass.simpleName != SplashActivity::class.java.simpleName && activity.javaClass.simpleName != OnboardingActivity::class.java.simpleName) {
                    // Registering the listener with the activity ties it to that activity, so the
                    // Tasks API drops it when the activity stops.
                    TakeoverRepository.isNowInTakeoverTask().addOnSuccessListener(activity
                    ) { isInTakeoverResult: Boolean? ->
                        if (isInTakeoverResult == true) {
                            val intent = Intent(activity, SplashActivity::class.java)
                            // NEW_TASK is required because startActivity is called on the
                            // application context. Combined with CLEAR_TASK, it discards the
                            // existing task, so Back cannot return to the pre-takeover screens.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            // Runs after the splash screen has been started, only when the check
                            // reports an active takeover.
                            MessageHolder.onSwitchToTakeOverMode()
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the takeover or client theme to each created activity and tints the status bar from the primary color.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The base class callback runs first. The theme is then applied before the status bar
        // color is resolved.
        super.onActivityCreated(activity, savedInstanceState)

        //  Don't try and set the takeover colors on these Activities
        if ((activity.javaClass.simpleName != "ThumbnailActivity")
                && (activity.javaClass.simpleName != "DropInActivity")
                && (activity.javaClass.simpleName != "GooglePaymentActivity")
                && (activity.javaClass.simpleName != "VaultManagerActivity")) {
            // setTakeoverTheme also sets the application theme. For the excluded activities, the
            // theme used for the status bar below is whatever an earlier activity left.
            setTakeoverTheme(activity)
        }

        val outValue = TypedValue()
        // Resolves colorPrimary against the application's theme, which setTakeoverTheme has just
        // set. The status bar therefore follows the chosen takeover, venue or default palette.
        theme.resolveAttribute(R.attr.colorPrimary, outValue, true)
        val colorPrimary = outValue.data
        val requiredColor = ColorUtil.getStatusBarColor(colorPrimary)
        // Window.statusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.statusBarColor = requiredColor
        }
    }

    private fun setTakeoverTheme(activity: Activity) {
        // Sets both the activity and application theme in every branch, keeping the application
        // theme in step for the status bar lookup. Takeover wins only when the data holder exists,
        // reports a takeover and has a non-empty swatch. Otherwise the VRTP client gets venue
        // themes and every other client gets the light theme.
        if (mTakeOverDataHolder != null && mTakeOverDataHolder!!.isInTakeover
                && mTakeOverDataHolder!!.takeOverThemeSwatch != null
                && mTakeOverDataHolder!!.takeOverThemeSwatch.isNotEmpty()) {
            Log.d(TAG, "onActivityCreated: setting TAKEOVER theme for $activity")
            activity.setTheme(TakeoverUtil.getTakeoverThemeId(mTakeOverDataHolder!!.takeOverThemeSwatch))
            setTheme(TakeoverUtil.getTakeoverThemeId(mTakeOverDataHolder!!.takeOverThemeSwatch))
        } else if (FlavorManager.isTargetClient(Client.VRTP)) {
            Log.d(TAG, "onActivityCreated: setting VRTP theme for $activity")
            // Venue-neutral screens get the base style. The sign-in, sign-up, forgot-password and
            // edit-password screens get it only when opened from the multi-venue flow. Every other
            // activity gets the selected venue's style.
            if (activity is MultiVenueHomeActivity
                    || activity is SplashActivity
                    || activity is OnboardingActivity
                    || (activity is SignInActivity && activity.isComingFromMultivenue)
                    || (activity is SignUpActivity && activity.isComingFromMultivenue)
                    || (activity is ForgotPasswordActivity && activity.isComingFromMultivenue)
                    || (activity is EditPasswordActivity && activity.isComingFromMultiVenue)
            ) {
                activity.setTheme(R.style.vrtp)
                setTheme(R.style.vrtp)
            } else {
                setSpecificThemeForVenueVRTP(activity, selectedVenueId)
            }
        } else {
            Log.d(TAG, "onActivityCreated: setting NORMAL theme for $activity")

            activity.setTheme(R.style.RefAppTheme_Light)
            setTheme(R.style.RefAppTheme_Light)
        }
    }

    /**
     * Maps a venue id to its style. For example, "VRTP_MW" gives R.style.vrtp_mw, while null or an
     * unlisted id gives R.style.vrtp.
     */
    private fun setSpecificThemeForVenueVRTP(activity: Activity, venueId: String?) {
        val targetTheme = when (venueId) {
            "VRTP_AOS" -> R.style.vrtp_aos
            "VRTP_MW" -> R.style.vrtp_mw
            "VRTP_PC" -> R.style.vrtp_pc
            "VRTP_SW" -> R.style.vrtp_sw
            "VRTP_WW" -> R.style.vrtp_ww
            else -> R.style.vrtp
        }

        activity.setTheme(targetTheme)
        setTheme(targetTheme)
    }

    override fun setUpTicketsModule(defaultsModuleConfig: DefaultsModuleConfig): TicketsModule? {
        defaultsModuleConfig.let {
            // With ticketing disabled, nothing is configured and the method returns mTicketsModule
            // unchanged.
            if (isTicketModuleEnabled) {
                // TicketsConfig is referenced without a constructor call, so apply mutates that
                // shared object in place before it is stored in mTicketsConfig.
                mTicketsConfig = TicketsConfig.apply {
                    venueIdList = it.venueIdList
                    photoPassBaseUrl = it.photoPassBaseUrl
                    isTakePhotoChoosePhotoEnabled = it.isTakePhotoChoosePhotoEnabled
                    authManager = this@RefApplication.authManager
                    isMultiVenue = it.isMultiVenue
                    isThemePark = it.isThemePark
                    // The barcode-scanner flag comes from remote config, while the other settings
                    // come from the defaults config passed in.
                    isFastTrackTicketBarcodeScanner = RemoteConfigRepository.isFastTrackTicketBarcodeScanner()
                    useLegacyAddTicket = defaultsModuleConfig.useLegacyAddTicket
                    // Only VRTP displays the user's expired tickets
                    showExpiredTickets = FlavorManager.isTargetClient(Client.VRTP)
                }

                // Both !! throw if baseModuleConfig or the config just stored is null.
                mTicketsModule = ModuleManager.createTicketsModule(
                        baseModuleConfig!!, authManager, appDB, mTicketsConfig!!, BaseApplication.APP_ID)
                // a venue chosen before the module was made (setSelectedVenueId found none to tell)
                mTicketsModule?.changeVenue(currentVenueId)

                // Hands the tickets side the stored user UUID.
                setCustomerUuId(authManager.retrieveUserUUId())
            }

            return mTicketsModule
        }
    }

    /**
     * Runs only when a tickets module exists and the user has an account. A missing UUID becomes
     * "". The analytics event is sent only when the fetched list is non-empty. The module's own
     * refresh runs afterwards, and exceptions inside the try are logged.
     */
    override fun refreshTickets() {
        GlobalScope.launch(Dispatchers.Main) {
            mTicketsModule?.let {
                if (authManager.hasUserAccount()) {
                    val customerUuId = authManager.retrieveUserUUIdSuspend() ?: ""
                    try {
                        val tickets = mTicketsModule?.ticketsRepository?.getTickets(customerUuId)
                        if (!tickets.isNullOrEmpty()) {
                            googleAnalytics.sendGAEvent("System", "Silent Updates", "Ticket Updates Processed")
                        }
                        TicketsModule.instance.refreshTickets()

                    } catch (e: Exception) {
                        Log.e(TAG, "Error refreshing Tickets after receiving Push Message", e)
                    }

                }
            }
        }
    }

    override fun refreshFastTrackPasses() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // Refreshes passes only for a user with an account and when fast track is enabled
                // in any venue. Every exception is swallowed.
                if (authManager.hasUserAccount() && RemoteConfigRepository.isFastTrackEnabledInAnyVenue()) {
                    QSmartModule.refreshFastTrackPasses()
                }
            } catch (e: Exception) {
                //don't throw any exceptions here
            }
        }
    }

    /**
     * Pushes the venue to remote config, the info data provider if one exists, and the car finder
     * manager.
     */
    override fun setUiVenue(venueId: String) {
        RemoteConfigRepository.venueId = venueId
        mInfoDataProvider?.setCurrentVenueId(venueId)
        AppCarFinderManager.setCurrentVenue(venueId)
    }

    /**
     * Only the car finder manager is told about venue presence.
     */
    override fun setInVenue(inVenue: Boolean, venueId: String) {
        AppCarFinderManager.setInVenue(inVenue, venueId)
    }

    /**
     * WorkManager uses these settings, with DEBUG as the minimum log level.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setMinimumLoggingLevel(Log.DEBUG)
            .build()

    /**
     * The context is rebuilt on each access from job and the main dispatcher. Coroutines started
     * with GlobalScope in this class are not children of job, so cancelling job does not stop
     * them.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    val job: CompletableJob = Job()

    /**
     * Assigned twice in onCreate: once synchronously, then again after client setup.
     */
    private lateinit var pluginManager: PluginManager

    // Map Module
    override val mapsModule: MapsModule by lazy {
        // Created on first access, which onCreate triggers when it reads mapsDataProvider. The
        // application itself is passed as the analytics sink, and the initializer throws if
        // baseModuleConfig is null.
        AppModuleManager.createMapsModule(
            baseConfig = baseModuleConfig!!,
            analytics = this,
            defaultsModuleConfig = defaultsModuleConfig
        )
    }

    /**
     * instance is assigned at the start of onCreate, so calling getInstance before then throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        const val TAG = "RefApplication"


        /**
         * The singleton instance
         */
        private lateinit var instance: RefApplication

        /**
         * Getter for RefApplication singleton
         */
        @JvmStatic
        fun getInstance(): RefApplication {
            return instance
        }

        private fun setInstance(application: RefApplication) {
            instance = application
        }
    }
}
