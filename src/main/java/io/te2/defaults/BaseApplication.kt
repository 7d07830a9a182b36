/*
 * Bootstraps the app's shared services and holds the venue and session state that its modules
 * read. onCreate prepares the low-level singletons and the launch counter. A subclass must then
 * call initializeDefaultModule, which fills the companion statics, builds a BaseModuleConfig and
 * wires the tracker, venue, auth, events, info, POI and user modules to it. The selected venue is
 * kept in mSelectedVenueId and pushed into DefaultsModule, VenueModule, the maps and info
 * providers and the tickets module. The class also registers itself for activity lifecycle
 * callbacks to count activities and hand data providers to BaseNavigationActivity. Fetching an
 * access token is what triggers tickets and commerce setup.
 */
package io.te2.defaults

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import biz.te2.seasonpasses.BeldaVexModule
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.renvodex.android.te2.events.Events2Module
import com.renvodex.android.te2.events.activity.EventDetailActivity
import com.renvodex.android.te2.infos.InfoModule
import com.renvodex.android.te2.infos.dataprovider.InfoDataProvider
import com.renvodex.android.te2.maps.MapsModule
import com.renvodex.android.te2.maps.MapsModuleAnalytics
import com.renvodex.android.te2.maps.activity.PoiDetailActivity
import com.renvodex.android.te2.maps.dataprovider.MapsDataProvider
import com.renvodex.android.te2.messages.MessagesBadgeUpdater
import com.renvodex.android.te2.messages.MessagesModule
import com.renvodex.android.te2.messages.MessagesModuleDelegate
import com.renvodex.android.te2.messages.dataprovider.MessagesDataProvider
import com.renvodex.android.te2.tracker.TrackerConfig
import com.renvodex.android.te2.tracker.TrackerModule
import com.renvodex.android.te2.tracker.multivenue.VenueBoundaryTransition
import com.renvodex.android.te2.user.UserModule
import com.renvodex.android.te2.user.plugin.AccountPluginItem
import com.renvodex.android.te2.user.plugin.AccountPluginSection
import com.renvodex.android.te2.venue.VenueModule
import com.renvodex.android.te2.venue.VenueModuleConfig
import com.renvodex.te2.core.AnalyticsEvent
import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.auth.AuthTokenServiceInterceptorConfig
import com.renvodex.te2.core.auth.SignOutNotifier
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.db.AppDatabase
import com.renvodex.te2.core.entity.LoggerEventsEntity
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.User
import com.renvodex.te2.core.model.Venue
import com.renvodex.te2.core.network.BaseModuleConfig
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.renvodex.te2.core.sharedprefs.SharedPrefsHelper
import com.renvodex.te2.core.util.Logger
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.te2.defaults.analytics.DefaultGoogleAnalytics
import io.te2.defaults.modules.ModuleManager
import io.te2.defaults.modules.TrackerModuleInteractorImpl
import io.te2.defaults.modules.WebServiceManager
import io.te2.defaults.multivenue.MultiVenueDataInteractor
import io.te2.defaults.plugin.DescriptivePluginItem
import io.te2.defaults.services.AppUserIdSharedPrefs
import io.te2.defaults.services.RegistrationWorker
import io.te2.defaults.takeover.TakeoverDataHolderRepository
import io.te2.poi.PoiModule
import io.te2.tickets.TicketsConfig
import io.te2.tickets.TicketsModule
import io.te2.usercore.PluginListener
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import te2.io.commerce.CommerceRepository

/**
 * Subclasses supply the plugin sections, the feature flags and the setup of tickets, commerce,
 * home, QSmart and user preferences. The class implements the messages, sign-out and
 * maps-analytics callbacks itself, so it can be passed to those modules as their listener.
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseApplication : Application(), MessagesModuleDelegate,
    Application.ActivityLifecycleCallbacks, SignOutNotifier, MapsModuleAnalytics {

    /**
     * Builds the analytics object on the first read of googleAnalytics, not while the application
     * is being constructed.
     */
    private val googleAnalyticsLazy: Lazy<DefaultGoogleAnalytics> = lazy {
        DefaultGoogleAnalytics(this)
    }

    /**
     * Assigned in onCreate. setupTracker and getInfoDataProvider read it, so
     * initializeDefaultModule must run after onCreate or it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appDB: AppDatabase
        protected set
    /**
     * Assigned only in initializeDefaultModule. isShowSignInPrompt, makeTokenCall and fetchToken
     * throw if they are called before that.
     */
    lateinit var authManager: AuthManager
        protected set
    /**
     * Stays null until makeTokenCall succeeds or fetchToken returns.
     */
    var authToken: String? = null
    var baseModuleConfig: BaseModuleConfig? = null
        protected set
    var currentActivity: Activity? = null
        protected set
    lateinit var defaultsModuleConfig: DefaultsModuleConfig
    var mInfoDataProvider: InfoDataProvider? = null

    /**
     * Nullable local copy of the chosen venue. setSelectedVenueId writes it,
     * initializeDefaultModule seeds it from VENUE_ID, and venueObserver overwrites it each time a
     * venue finishes initializing. It is separate from selectedVenueId, which reads
     * DefaultsModule.
     */
    internal var mSelectedVenueId: String? = null
    var mSelectedVenueName: String? = null
    protected var mTakeOverDataHolder: TakeoverDataHolderRepository? = null
    protected var mTicketsConfig: TicketsConfig? = null
    protected var mTicketsModule: TicketsModule? = null
    /**
     * Never assigned in this class, yet setSelectedVenueId and onActivityCreated read it. It must
     * be set before either of them runs.
     */
    lateinit var mapsDataProvider: MapsDataProvider
    var messagesBadgeUpdater: MessagesBadgeUpdater? = null
    /**
     * Null until the first non-null item is added by addMyToolsPlugin.
     */
    var myToolsPlugins: MutableList<AccountPluginItem>? = null
        protected set
    var navigationListener: BaseNavigationListener? = null
    lateinit var poiModule: PoiModule
        protected set
    var beldaVexModule: BeldaVexModule? = null
    private var trackerConfig: TrackerConfig? = null
    var trackerModule: TrackerModule? = null
        protected set
    var userModule: UserModule? = null
        protected set
    var venueModule: VenueModule? = null
    private var mShowSignInPrompt = true
    var isInBackground: Boolean = true
        protected set
    /**
     * Bound to the main looper, so work posted by venueObserver runs on the UI thread.
     */
    internal var mHandler = Handler(Looper.getMainLooper())
    /**
     * Throws a NullPointerException when DefaultsModule has no messages module, because of the !!
     * on messagesModule.
     */
    val messagesDataProvider: MessagesDataProvider
        get() {
            val messagesModule = DefaultsModule.getInstance()
                .messagesModule!!
            return messagesModule.dataProvider
        }
    /**
     * Maps the empty string stored by setSelectedVenueId(null) back to null. For example,
     * setSelectedVenueId(null) stores "" in DefaultsModule, and this getter then returns null.
     */
    val selectedVenueId: String?
        get() {
            val currentUiVenueId = DefaultsModule.getInstance().currentUiVenueId
            return if ("" == currentUiVenueId) null else currentUiVenueId
        }

    /**
     * Only mSelectedVenueId keeps a null id. Every other target gets "" instead, so currentVenueId
     * and selectedVenueId both turn "no venue" into their own empty or null form.
     */
    fun setSelectedVenueId(id: String?) {
        mSelectedVenueId = id
        val venueIdSafe = id ?: ""
        DefaultsModule.getInstance().currentUiVenueId = venueIdSafe
        // GlobalScope.launch with no dispatcher runs on Dispatchers.Default. VenueModule may
        // therefore receive the new id after this method has returned.
        GlobalScope.launch {
            VenueModule.getInstance().setCurrentVenueId(venueIdSafe)
        }
        if (isMultiVenue) {
            // The name lookup uses the raw id, which may be null.
            val venueName = MultiVenueDataInteractor.getVenueName(this, mSelectedVenueId)
            setSelectedVenueName(venueName)
        }
        mapsDataProvider.setCurrentVenueId(venueIdSafe)
        mInfoDataProvider?.setCurrentVenue(venueIdSafe)
        if (isTicketModuleEnabled) {
            mTicketsModule?.changeVenue(venueIdSafe)
        }
    }

    /**
     * Throws if DefaultsModule has not created its WebServiceManager yet.
     */
    val webServiceManager: WebServiceManager
        get() {
            val defaultsModule = DefaultsModule.getInstance()
            return defaultsModule.webServiceManager!!
        }

    val isMultiVenue: Boolean
        get() = defaultsModuleConfig.isMultiVenue
    /**
     * check if the device location is in a venue
     *
     * @return boolean is in venue
     */
    val isInVenue: Boolean
        get() {
            // Only reads a flag that DefaultsModule keeps. Nothing here computes the device
            // position.
            val defaultsModule = DefaultsModule
                .getInstance()
            return defaultsModule.deviceLocationIsInVenue
        }

    fun isShowSignInPrompt(): Boolean {
        // True only when all three hold: the prompt has not been turned off, the user has no
        // account and identity is enabled.
        return if (mShowSignInPrompt && !authManager.hasUserAccount() && defaultsModuleConfig.isIdentityEnabled) true else false
    }

    fun setShowSignInPrompt(showSignInPrompt: Boolean) {
        mShowSignInPrompt = showSignInPrompt
    }

    /**
     * Subclasses may override this to supply a different navigation activity.
     */
    open fun getNavigationActivityClass(): Class<*> {
        return BaseNavigationActivity::class.java
    }

    abstract val userPluginSections: MutableList<AccountPluginSection>
    abstract fun refreshTickets()
    abstract fun refreshFastTrackPasses()
    val appVersionName: String
        get() = defaultsModuleConfig.versionName

    override fun onCreate() {
        super.onCreate()
        // The Firebase Performance trace times only the setup steps up to appDB, not the
        // preference work that follows.
        val baseAppOnCreate = FirebasePerformance.getInstance().newTrace("BaseAppOnCreate")
        baseAppOnCreate.start()
        Log.d(TAG, "onCreate called: ")
        // Must run before initializeDefaultModule, which reads
        // AppUserIdSharedPrefs.getAppUserId().
        AppUserIdSharedPrefs.init(this)
        SharedOkHttpClient.init(this)
        FirebaseApp.initializeApp(this)
        appDB = AppDatabase.getAppDatabase(applicationContext)

        baseAppOnCreate.stop()

        // On every launch this resets the notification-shown flag and increments COUNT_LAUNCH, so
        // a stored 4 becomes 5. Any exception is printed and sent to Crashlytics instead of being
        // rethrown, so startup carries on.
        try {
            val preferences = SharedPrefsHelper.getDefaultSharedPreferences(applicationContext)
            preferences
                ?.edit()
                ?.putBoolean("enabled_notification_message_has_already_been_shown", false)
                ?.apply()
            val count = preferences
                .getLong("COUNT_LAUNCH", 0)
                .plus(1)
            preferences
                .edit()
                .putLong("COUNT_LAUNCH", count)
                .apply()
        } catch (e: Exception) {
            e.printStackTrace()
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e)
        }
    }

    /**
     * Must be called once, after onCreate. The order matters: VENUE_ID must be resolved before
     * setupTracker, baseModuleConfig before VenueModule and Events2Module, and authManager before
     * the POI and user modules. Returns the same config that it stores in baseModuleConfig.
     */
    fun initializeDefaultModule(defaultsModuleConfig: DefaultsModuleConfig): BaseModuleConfig? {
        this.defaultsModuleConfig = defaultsModuleConfig
        APP_USER_ID = AppUserIdSharedPrefs.getAppUserId()
        APP_ID = defaultsModuleConfig.appIdForServer
        // Falls back to the first list entry only when singleVenueId is null. With null and ["a",
        // "b"], VENUE_ID becomes "a".
        VENUE_ID = defaultsModuleConfig.singleVenueId
        if (VENUE_ID == null && !defaultsModuleConfig.venueIdList.isEmpty()) {
            VENUE_ID = defaultsModuleConfig.venueIdList[0]
        }
        mSelectedVenueId = VENUE_ID
        // instance is also set in init. It is assigned again here.
        instance = this
        baseModuleConfig = createBaseModuleConfig(defaultsModuleConfig)
        setupTracker(APP_USER_ID, defaultsModuleConfig)
        VenueModule.initialize(VenueModuleConfig(baseModuleConfig), this)
        venueModule = VenueModule.getInstance()
        // Runs on the main dispatcher after start returns the venues. For each venue, every detail
        // whose id is COMMERCE_ORDERING_ZONES and whose value is non-null is handed to
        // CommerceRepository under that venue's id. A null venue list throws at the !!.
        GlobalScope.launch(Dispatchers.Main) {
            val venueModule = VenueModule.getInstance()
            val venues = venueModule.start(defaultsModuleConfig.venueIdList)
            for (venue in venues!!) {
                if (venue != null) {
                    venue.details?.let {
                        if (it.isNotEmpty()) {
                            for (venueDetail in it) {
                                venueDetail?.let {
                                    if (it.id == COMMERCE_ORDERING_ZONES && it.value != null) {
                                        CommerceRepository.setCommerceOrderingZones(venue.id, venueDetail)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The observer is attached only after the venue list has loaded. observeForever has no
            // lifecycle owner, so it stays registered for the life of the process.
            venueModule.onVenueInitialized().observeForever(venueObserver)
        }
        // Registered here and not in onCreate, so any activity created before this call is missing
        // from ACTIVITY_COUNT.
        registerActivityLifecycleCallbacks(this)
        setupBeldaVexModule()
        // The identity service receives the app user id and app id as metadata, with credentials
        // taken from string resources.
        val identityMetaData: HashMap<String, String> = HashMap()
        identityMetaData["app-user-id"] = APP_USER_ID
        identityMetaData["appID"] = defaultsModuleConfig.appIdForServer
        val authTokenServiceInterceptorConfig = AuthTokenServiceInterceptorConfig(
            getString(R.string.IDENTITY_USERNAME),
            getString(R.string.IDENTITY_PASSWORD),
            identityMetaData
        )
        // Passes this as the last argument, an object that implements SignOutNotifier.
        authManager = AuthManager(
            this,
            defaultsModuleConfig.identityBaseUrl,
            authTokenServiceInterceptorConfig, null, this
        )
        Events2Module.init(
            this,
            ModuleManager.createEventsModuleConfig(baseModuleConfig!!)
        )
        setupUserPreferencesModule()
        // QSmart is set up when brand-wide fast track is on or at least one venue supports it. The
        // home module is set up only for ski resorts.
        if (defaultsModuleConfig.isBrandFastTrackEnabled || defaultsModuleConfig.supportsFastTrackVenues.isNotEmpty()) {
            setupQSmartModule()
        }
        if (defaultsModuleConfig.isSkiResort) {
            setupHomeModule()
        }
        var buildNumber = defaultsModuleConfig.buildNumber
        // An empty build number is replaced with "1.0" before it reaches the info provider.
        if (buildNumber.isEmpty()) buildNumber = "1.0"
        // Called for its side effect of creating and registering the info provider. The returned
        // value is not used.
        getInfoDataProvider(buildNumber)
        poiModule = ModuleManager.createPoiModule(
            baseModuleConfig!!,
            authManager.isUserSignedIn
        ).apply {
            // The gating flags come from the subclass's abstract properties. The signed-in state
            // is read once, when the module is created.
            isAnonymousRWTGated = isAnonymousGatedRideWaitTimesEnabled
            isLocationRWTGated = isLocationGatedRideWaitTimesEnabled
        }
        userModule = ModuleManager.createUserModule(
            baseModuleConfig!!, defaultsModuleConfig, authManager, appAnalyticsSubject.hide()
        )
        // The tracker starts only when fine location has already been granted. Otherwise this only
        // logs, and startTrackerModule checks again when a push token arrives.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.d(TAG, "onCreate: permission check failed, user must grant permissions")
        } else {
            trackerModule?.start()
        }
        // The observer only logs. It labels boundary codes 616 and 523 as VENUE_ENTER and
        // VENUE_EXIT, and any other value as OTHER.
        trackerModule?.getCurrentVenueIdLiveData()?.observeForever(Observer<VenueBoundaryTransition> { venueBoundaryTransition ->
            Log.d(TAG, "onChanged: venue boundary = ${venueBoundaryTransition!!}")
            val msg = when (venueBoundaryTransition.boundaryTransition) {
                616 -> "VENUE_ENTER"
                523 -> "VENUE_EXIT"
                else -> "OTHER"
            }
            Log.d(
                TAG,
                "onChanged: " + venueBoundaryTransition.venueId + " " + msg + " " + venueBoundaryTransition.timeInMilli
            )
        })
        // pushTokenGenerated enqueues registration work again.
        RegistrationWorker.enqueueWorkRequest(this)
        return baseModuleConfig
    }

    /**
     * Only initializes DBFlow's FlowManager with a default FlowConfig. beldaVexModule is not
     * assigned here.
     */
    private fun setupBeldaVexModule() {
        val flowConfig = FlowConfig.Builder(this).build()
        FlowManager.init(flowConfig)
    }

    fun setCustomerUuId(customerUuId: String?) {
        // Ignored when the tickets config has not been set up yet or the id is null.
        if (mTicketsConfig != null && customerUuId != null) {
            mTicketsConfig!!.customerUuId = customerUuId
        }
    }

    abstract val isTicketModuleEnabled: Boolean
    protected abstract fun setupHomeModule()
    protected abstract fun setupQSmartModule()
    protected abstract fun setupCommerceModule()
    protected abstract fun setUpTicketsModule(defaultsModuleConfig: DefaultsModuleConfig): TicketsModule?
    protected abstract fun setupUserPreferencesModule()
    abstract fun setUiVenue(venueId: String)
    abstract fun setInVenue(inVenue: Boolean, venueId: String)

    /**
     * Wraps the descriptive item in an AccountPluginItem that uses the descriptive_plugin_view
     * layout. Selection and visibility events go first to the base listener and then to the item's
     * own listener, after which the view's title, icon and description are filled in.
     */
    protected fun addMyToolsPlugin(descriptivePluginItem: DescriptivePluginItem) {
        if (myToolsPlugins == null) {
            myToolsPlugins = ArrayList()
        }
        myToolsPlugins?.add(
            AccountPluginItem(
                R.layout.descriptive_plugin_view,
                object : PluginListener() {
                    public override fun onSelection(user: User?) {
                        super.onSelection(user)
                        descriptivePluginItem.pluginListener.onSelection(user)
                    }

                    override fun onVisible(view: View, user: User?) {
                        super.onVisible(view, user)
                        descriptivePluginItem.pluginListener.onVisible(view, user)
                        val title = view.findViewById<TextView>(R.id.plugin_title)
                        title.text = descriptivePluginItem.title
                        val imageView = view.findViewById<ImageView>(R.id.plugin_icon)
                        imageView.setImageDrawable(descriptivePluginItem.icon)
                        val description = view.findViewById<TextView>(R.id.plugin_description)
                        description.text = descriptivePluginItem.description
                    }

                    override fun shouldShow(user: User?): Boolean {
                        // The item is shown only when there is no user.
                        return user == null
                    }
                })
        )
    }

    /**
     * Null items are dropped, and the list is created on the first real item.
     */
    protected fun addMyToolsPlugin(item: AccountPluginItem?) {
        if (item != null) {
            if (myToolsPlugins == null) {
                myToolsPlugins = ArrayList()
            }
            myToolsPlugins?.add(item)
        }
    }

    fun refreshPluginList() {
        // Throws if initializeDefaultModule has not created userModule.
        userModule!!.setAccountOverviewFragmentPlugin(userPluginSections)
    }

    /**
     * Passes both the raw singleVenueId and a resolved one, which falls back to the first list
     * entry when the raw value is "". With "" and ["v1"], the config gets "" and "v1".
     */
    private fun createBaseModuleConfig(defaultsModuleConfig: DefaultsModuleConfig): BaseModuleConfig? {
        var singleVenueId = defaultsModuleConfig.singleVenueId
        if (singleVenueId == "" && !defaultsModuleConfig.venueIdList.isEmpty()) {
            singleVenueId = defaultsModuleConfig.venueIdList[0]
        }
        val defaultTtls = WebServiceManager.defaultTtls
        // Both caching flags are enabled, with WebServiceManager's default TTLs.
        val cacheConfiguration = CacheConfiguration(true, true, defaultTtls)
        val config = BaseModuleConfig(
            this,
            cacheConfiguration,
            defaultsModuleConfig.appIdForServer,
            defaultsModuleConfig.baseUrl,
            defaultsModuleConfig.customerId,
            APP_USER_ID,
            defaultsModuleConfig.appServerUserName,
            defaultsModuleConfig.appServerPassword,
            defaultsModuleConfig.singleVenueId,
            singleVenueId,
            defaultsModuleConfig.versionName,
            defaultsModuleConfig.venueIdList
        )
        config.eventDayLimit = defaultsModuleConfig.eventDayLimit
        config.themePark = defaultsModuleConfig.isThemePark
        config.isSkiResort = defaultsModuleConfig.isSkiResort
        // Also stores the config in baseModuleConfig, so the field is set before the caller
        // assigns the return value.
        return config.also {
            baseModuleConfig = it
        }
    }

    abstract protected val isLocationGatedRideWaitTimesEnabled: Boolean
    abstract protected val isAnonymousGatedRideWaitTimesEnabled: Boolean
    /**
     * Creates and registers the provider with the InfoModule singleton only once. Later calls
     * return the existing provider and ignore their buildNumber argument.
     */
    private fun getInfoDataProvider(buildNumber: String): InfoDataProvider? {
        if (mInfoDataProvider == null) {
            mInfoDataProvider = ModuleManager.createInfoDataProvider(
                baseModuleConfig!!,
                appDB,
                buildNumber,
                getApplicationName(this)
            )
            InfoModule.getInstance(this, mInfoDataProvider!!.config)
                .setInfoDataProvider(mInfoDataProvider!!)
        }
        return mInfoDataProvider
    }

    fun hasPromotedEvents(): Boolean {
        return resources.getBoolean(R.bool.hasPromotedEvents)
    }

    /**
     * The tracker gets a multi-venue URL only in multi-venue mode. VENUE_ID!! throws when
     * singleVenueId is null and venueIdList is empty.
     */
    private fun setupTracker(appUserId: String, defaultsModuleConfig: DefaultsModuleConfig) {
        Log.d(TAG, "setupTracker called: ")
        val trackerBaseUrl =
            if (isMultiVenue) defaultsModuleConfig.multiVenueUrl else null
        trackerConfig = TrackerConfig(
            this,
            1100L,
            1500L,
            1100L,
            2500L,
            200L,
            0.0f,
            10000L,
            30.0f,
            2,
            200.0f,
            VENUE_ID!!,
            baseUrl = defaultsModuleConfig.baseUrl,
            multiVenueUrl = trackerBaseUrl,
            appServerUserName = defaultsModuleConfig.appServerUserName,
            appServerPassword = defaultsModuleConfig.appServerPassword,
            appId = defaultsModuleConfig.appIdForServer,
            appUserId = appUserId,
            versionName = defaultsModuleConfig.versionName,
            trackerModuleInteractor = TrackerModuleInteractorImpl(),
            appDatabase = appDB,
            beaconScanningEnabled = defaultsModuleConfig.beaconScanningEnabled
        )
        PendingIntent.getActivity(
            this,
            0,
            Intent(this, BaseNavigationActivity::class.java),
            0
        )
        trackerModule = if (trackerConfig != null) TrackerModule(this, trackerConfig!!, true) else null
    }

    override fun onAuthSignOut() {
        // The sign-out callback does nothing when userModule has not been created.
        userModule?.notifyUserIsSignedOut()
    }

    fun startVenueHomePage(multiVenueHomeActivity: FragmentActivity, venueId: String, showWaitTimes: Boolean) {
        // Starts the activity through the application context, using an intent built from the
        // given activity. The transition is then applied on that activity.
        startActivity(BaseNavigationActivity.startVenueHomeIntent(multiVenueHomeActivity, venueId, showWaitTimes))
        multiVenueHomeActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    private fun setSelectedVenueName(selectedVenueName: String?) {
        mSelectedVenueName = selectedVenueName
    }

    @SuppressLint("DiscouragedApi")
    fun getVenueMapVersion(venueId: String): Int {
        // Looks up an integer resource by name at runtime, so venue "abc" reads "abc_MAP_VERSION".
        // A missing name gives id 0, and getInteger then throws Resources.NotFoundException.
        return resources.getInteger(resources.getIdentifier("${venueId}_MAP_VERSION", "integer", instance.packageName))
    }

    @SuppressLint("DiscouragedApi")
    fun getVenueMapId(venueId: String): String {
        // Resolves the "<venueId>_MAP_ID" string resource in the same way. It throws when that
        // resource does not exist.
        return getString(resources.getIdentifier("${venueId}_MAP_ID", "string", instance.packageName))
    }

    /**
     * Asynchronous. Only a successful fetch stores the token and sets up the tickets and commerce
     * modules, while a failure leaves both untouched. The task is returned so callers can attach
     * their own listeners.
     */
    fun makeTokenCall(): Task<String> {
        val task = authManager.fetchAccessTokenTask(null)
        task.addOnSuccessListener(object : OnSuccessListener<String> {
            override fun onSuccess(s: String?) {
                authToken = s
                setUpTicketsModule(defaultsModuleConfig)
                setupCommerceModule()
            }
        })
        return task
    }

    /**
     * Suspending form of makeTokenCall. Tickets and commerce are set up even when the fetched
     * token is null.
     */
    suspend fun fetchToken(): String? {
        authToken = authManager.fetchAccessToken(null)
        setUpTicketsModule(defaultsModuleConfig)
        setupCommerceModule()
        return authToken
    }

    override fun onOfferRedeemed() {}
    override fun onOfferRedemptionCancelled() {}
    fun pushTokenGenerated(pushToken: String?) {
        // Each new push token enqueues registration again and restarts tracker setup.
        RegistrationWorker.enqueueWorkRequest(this)
        startTrackerModule(pushToken)
    }

    /**
     * starts the services for the tracker module
     */
    private fun startTrackerModule(token: String?) {
        // The token is stored in the tracker config and the notification state is posted only for
        // a non-null token. The location check that follows runs either way.
        if (token != null) {
            Log.d(TAG, "onCreate: token != null")
            trackerModule?.trackerConfig?.pushDeviceToken = token
            trackerModule?.postAppNotificationState()
        } else {
            Log.i(TAG, "onCreate: token == null")
        }
        if (ContextCompat.checkSelfPermission(
                instance,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.d(TAG, "onCreate: permission check failed, user must grant permissions")
        } else {
            trackerModule?.start()
        }
    }

    // these are from ActivityLifecycleCallbacks
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The count rises on each create and falls on each destroy, so it tracks how many
        // activities exist. BaseNavigationActivity needs mapsDataProvider set and a messages
        // module present, or this throws.
        ACTIVITY_COUNT++
        currentActivity = activity
        // Assigns the TakeoverDataHolderRepository object itself to the field that
        // onActivityDestroyed reads.
        mTakeOverDataHolder = TakeoverDataHolderRepository
        if (activity is BaseNavigationActivity) {
            activity.setMessagesDataProvider(messagesDataProvider)
            activity.setInfoDataProvider(mInfoDataProvider)
            activity.setMapsDataProvider(mapsDataProvider)
            activity.setTrackerModule(trackerModule)
        }
    }

    val messagesModule: MessagesModule?
        get() = DefaultsModule.getInstance().messagesModule

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        // Every resume rebuilds the account plugin sections. userModule must already exist.
        userModule!!.setAccountOverviewFragmentPlugin(userPluginSections)
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        ACTIVITY_COUNT--
        if (ACTIVITY_COUNT == 0) {
            if (mTakeOverDataHolder != null) {
                mTakeOverDataHolder!!.isAnimationShown = false
            }
        }
    }
    // End from ActivityLifecycleCallbacks
    /**
     * publishes an analytics event on the application's shared analytics subject
     */
    fun registerAnalyticsEvent(analyticsEvent: AnalyticsEvent) {
        appAnalyticsSubject.onNext(analyticsEvent)
    }

    /**
     * A PublishSubject delivers only events emitted after subscription. Events registered before
     * the user module subscribes are not replayed.
     */
    private val appAnalyticsSubject: Subject<AnalyticsEvent> = PublishSubject.create<AnalyticsEvent>()

    abstract val mapsModule: MapsModule

    override fun onPoiWalkingPath(poi: Poi) {
        // The maps analytics callback is forwarded to the lazily built Google Analytics wrapper.
        googleAnalytics.onPoiWalkingPath(poi)
    }

    fun showPoiDetail(context: Activity, poi: Poi) {
        // A POI without an id is ignored. FLAG_ACTIVITY_NEW_TASK is required because startActivity
        // is called on the Application, not on an Activity.
        if (poi.id != null) {
            val launch = PoiDetailActivity.createIntent(context, poi, "")
            launch.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(launch)
        }
    }

    fun showEventDetail(context: Activity, eventId: String?) {
        // Null or empty event ids are ignored. The new-task flag is needed for the same reason as
        // in showPoiDetail.
        if (eventId != null && eventId.isNotEmpty()) {
            val launch = EventDetailActivity.createIntent(context, eventId)
            launch.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(launch)
        }
    }

    val currentVenueId: String
        get() = mSelectedVenueId ?: ""
    val googleAnalytics: DefaultGoogleAnalytics
        get() = googleAnalyticsLazy.value

    /**
     * Process-wide values, mostly filled in by initializeDefaultModule. APP_USER_ID and APP_ID
     * throw if they are read before that.
     */
    companion object {
        private const val COMMERCE_ORDERING_ZONES = "commerce_ordering_zones"
        protected val TAG: String = Logger.getTag(BaseApplication::class.java)

        lateinit var APP_USER_ID: String
        lateinit var APP_ID: String
        var VENUE_ID: String? = null
        var BUILD_NUMBER: String? = null
        /**
         * Raised in onActivityCreated and lowered in onActivityDestroyed.
         */
        var ACTIVITY_COUNT = 0
        @JvmStatic
        lateinit var instance: BaseApplication

        /** The form in which Kotlin callers ask for [instance]. */
        @JvmName("getInstanceOf")
        fun getInstance(): BaseApplication = instance

        public fun getApplicationName(context: Context): String {
            val applicationInfo = context.applicationInfo
            // A labelRes of 0 means the label was given as a literal, so nonLocalizedLabel is used
            // instead of a string lookup.
            val stringId = applicationInfo.labelRes
            return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(stringId)
        }

        fun saveLogToDB(entity: LoggerEventsEntity) {
            // Inserts the entry on an AsyncTask background thread and returns at once. It reads
            // instance.appDB, so onCreate must have run.
            @SuppressLint("StaticFieldLeak") val loggerDBasyncTask: AsyncTask<String, Void, Void> = object : AsyncTask<String, Void, Void>() {
                protected override fun doInBackground(vararg voids: String): Void? {
                    instance.appDB.loggerEventsDAO().insertLogEvent(entity)
                    return null
                }
            }
            loggerDBasyncTask.execute()
        }
    }

    private val venueObserver = androidx.lifecycle.Observer<Venue> { venue ->
        mSelectedVenueId = venue.id
        mHandler.post { mInfoDataProvider!!.onVenueInitialized(venue) }
    }

    init {
        // Makes instance available from construction onward, before onCreate or
        // initializeDefaultModule runs.
        instance = this
    }
}
