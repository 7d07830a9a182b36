/*
 * Builds and configures the app's feature modules (user, messages, tickets, points of interest,
 * events and info) from a shared BaseModuleConfig plus app-level settings. It wires each module to
 * network clients, interactor implementations and the application instance. Network-backed modules
 * start from a RetrofitApiBuilder that carries an auth manager, a per-call header map and basic
 * credentials, then each module picks its own converters. Many values are read from
 * BaseApplication.instance, so the application object must exist before this object is first
 * touched, because the init block already reads string resources through it. The only stored state
 * is the event category map built once in init.
 */
package io.te2.defaults.modules

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.renvodex.android.te2.events.dataprovider.EventsModuleConfig
import com.renvodex.android.te2.infos.configuration.AboutInfoConfig
import com.renvodex.android.te2.infos.dataprovider.InfoDataProvider
import com.renvodex.android.te2.infos.dataprovider.InfoModuleConfig
import com.renvodex.android.te2.messages.MessagesModule
import com.renvodex.android.te2.messages.MessagesModuleConfig
import com.renvodex.android.te2.messages.tracker.MessagesModuleTracker
import com.renvodex.android.te2.user.UserModule
import com.renvodex.android.te2.user.UserModuleConfig
import com.renvodex.android.te2.user.api.webservice.UserRetrofitApi
import com.renvodex.te2.core.AnalyticsEvent
import com.renvodex.te2.core.analytics.processor.AnalyticsPattern
import com.renvodex.te2.core.analytics.processor.AnalyticsProcessor
import com.renvodex.te2.core.analytics.processor.AnalyticsStep
import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.db.AppDatabase
import com.renvodex.te2.core.network.BaseModuleConfig
import com.renvodex.te2.core.network.RetrofitApiBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import io.reactivex.Observable
import io.te2.defaults.BaseApplication
import io.te2.defaults.DefaultsModuleConfig
import io.te2.defaults.R
import io.te2.defaults.analytics.AnalyticsListener
import io.te2.defaults.analytics.AnalyticsStepGsonAdapter
import io.te2.defaults.user.DefaultsUserModuleDelegate
import io.te2.poi.PoiModule
import io.te2.poi.PoiModuleConfig
import io.te2.tickets.TicketsConfig
import io.te2.tickets.TicketsModule
import io.te2.tickets.config.TicketServerConfig
import io.te2.tickets.remote.TicketsService
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.InputStreamReader
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object ModuleManager {
    private val TAG = ModuleManager::class.java.simpleName
    /**
     * Maps a localized category name to its drawable resource. Keys are resolved once when the
     * object initializes, so a later locale change keeps the old names, and two categories whose
     * translations match would collapse into the last one written.
     */
    private val eventCategoriesWithImage: HashMap<String, Int>

    /**
     * Resolves a string resource id through the application instance, which must already be set.
     */
    private inline fun Int.getString(): String = BaseApplication.instance.getString(this)

    /**
     * A new map is built on each call. Accept-Language carries only the language code of the
     * default locale, for example "en" for an English-US locale. The device, user, customer and
     * app id headers are added only when appUserId is non-null; otherwise the map holds
     * Accept-Language alone.
     */
    private fun getRetrofitHeaderMap(baseConfig: BaseModuleConfig): HashMap<String, String> {
        val headerData = HashMap<String, String>()

        val locale = Locale.getDefault()
        val language = locale.language

        headerData["Accept-Language"] = language
        baseConfig.appUserId?.let {
            headerData["X-Device-ID"] = it
            headerData["app-user-id"] = it
            headerData["X-Customer-ID"] = baseConfig.venueId
            headerData["appId"] = baseConfig.appId
        }

        return headerData
    }

    /**
     * Unlike the single-argument overload, the customer id and app id come from
     * DefaultsModuleConfig and are set even when appUserId is null. Only the two user id headers,
     * which both carry appUserId, depend on it.
     */
    private fun getRetrofitHeaderMap(defaultsModuleConfig: DefaultsModuleConfig, baseConfig: BaseModuleConfig): HashMap<String, String> {
        val headerData = HashMap<String, String>()

        val locale = Locale.getDefault()
        val language = locale.language

        headerData["Accept-Language"] = language
        baseConfig.appUserId?.let {
            headerData["X-Device-ID"] = it
            headerData["app-user-id"] = it
        }

        headerData["X-Customer-ID"] = defaultsModuleConfig.singleVenueId
        headerData["appId"] = defaultsModuleConfig.appIdForServer

        return headerData
    }

    /**
     * Common starting point for the simpler modules. It attaches the auth manager, the header map
     * from the baseConfig-only overload and credentials for baseConfig.baseUrl, and leaves the
     * target URL and converters to the caller.
     */
    private fun getRetrofitApiBuilder(baseConfig: BaseModuleConfig, authManager: AuthManager): RetrofitApiBuilder {
        return RetrofitApiBuilder.getInstance()
                .authManager(authManager)
                .headerData(getRetrofitHeaderMap(baseConfig))
                .addCredential(baseConfig.baseUrl, baseConfig.username, baseConfig.password)
    }

    /**
     * The returned module is already wired to analytics. If the analytics setup fails, the failure
     * is only logged and the module is still returned.
     */
    fun createUserModule(baseConfig: BaseModuleConfig, defaultsModuleConfig: DefaultsModuleConfig, authManager: AuthManager, appAnalyticsObservable: Observable<AnalyticsEvent>): UserModule {
        val context = BaseApplication.instance.applicationContext
        val delegate = DefaultsUserModuleDelegate(BaseApplication.instance, authManager)
        // The host comes from the application's own defaults config, not from the
        // defaultsModuleConfig argument, while the credentials below are registered for
        // defaultsModuleConfig.baseUrl.
        val baseUrl = BaseApplication.instance.defaultsModuleConfig.identityBaseUrl

        val retrofitApiBuilder =
                RetrofitApiBuilder.getInstance()
                        .authManager(authManager)
                        .headerData(getRetrofitHeaderMap(defaultsModuleConfig, baseConfig))
                        .timeout(6, TimeUnit.SECONDS)
                        .addCredential(defaultsModuleConfig.baseUrl, defaultsModuleConfig.appServerUserName, defaultsModuleConfig.appServerPassword)
                        .build(baseUrl)

        // Dates are read and written as RFC 3339 strings; nullSafe lets a JSON null map to a null
        // Date instead of failing.
        val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()
        val retrofit = retrofitApiBuilder
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        val userRetrofitApi: UserRetrofitApi = retrofit.create(UserRetrofitApi::class.java)

        // Arguments are positional. The Facebook flag is read from the application's config rather
        // than from the defaultsModuleConfig argument, the fixed value is 60 * 1000 = 60000, and
        // the last two flags are isSkiResort and its negation, so exactly one of them is true.
        val userModuleConfig = UserModuleConfig(
                true,
                false,
                false,
                defaultsModuleConfig.isIdentityEmailOptInEnabled,
                BaseApplication.instance.defaultsModuleConfig.isIdentityFacebookSignInEnabled,
                defaultsModuleConfig.isIdentityFederatedSignInEnabled,
                defaultsModuleConfig.isIdentityPasswordVerificationEnabled,
                defaultsModuleConfig.isUserPreferencesEnabled,
                defaultsModuleConfig.isPhoneNumberForUserRequired,
                defaultsModuleConfig.isDOBRequired,
                (60 * 1000),
                defaultsModuleConfig.isSkiResort,
                !defaultsModuleConfig.isSkiResort
        )

        val userModule = UserModule.createUserModule(BaseApplication.instance, userModuleConfig, delegate, userRetrofitApi, baseConfig)
        // Must run after the module exists, because it merges the module's own analytics stream
        // with the app's.
        setupUserModuleAnalytics(userModule, context, appAnalyticsObservable)

        return userModule
    }

    fun createMessagesModule(baseConfig: BaseModuleConfig): MessagesModule {
        val messagesModuleConfig = MessagesModuleConfig(MessagesModuleInteractorImpl(), baseConfig)
        val messagesModule = MessagesModule(BaseApplication.instance, messagesModuleConfig)
        // The application object receives message callbacks, and the tracker is built from the
        // same config as the module.
        messagesModule.messagesModuleDelegate = BaseApplication.instance
        messagesModule.setMessagesModuleTracker(MessagesModuleTracker(messagesModuleConfig))
        return messagesModule
    }

    @JvmStatic
    fun createTicketsModule(baseConfig: BaseModuleConfig, authManager: AuthManager, appDb: AppDatabase, ticketsConfig: TicketsConfig, appId: String): TicketsModule {
        // Every "/rest/" occurrence is removed, so a base URL ending in "api/rest/" becomes one
        // ending in "api" with no trailing slash.
        val TICKETS_BASE_URL = baseConfig.baseUrl.replace("/rest/", "")
        Log.d(TAG, "TICKETS_BASE_URL: $TICKETS_BASE_URL")
        val gFlowMoshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()
        // The shared builder already holds credentials for the original base URL. The same
        // username and password are added again for the stripped URL that this client calls, and
        // only a Moshi converter is installed.
        val ticketsService: TicketsService = getRetrofitApiBuilder(baseConfig, authManager).addCredential(TICKETS_BASE_URL, baseConfig.username, baseConfig.password).build(TICKETS_BASE_URL)
                .addConverterFactory(MoshiConverterFactory.create(gFlowMoshi)).build().create(TicketsService::class.java)
        // Whether expired tickets are shown is taken from ticketsConfig when this server config is
        // obtained.
        val ticketServerConfig = TicketServerConfig.getInstance(appId, appDb, ticketsService, ticketsConfig.showExpiredTickets)
        return TicketsModule.initialize(ticketsConfig, ticketServerConfig)
    }

    @JvmStatic
    fun createPoiModule(baseConfig: BaseModuleConfig, isUserSignedIn: Boolean): PoiModule {
        // The signed-in state is captured at creation; this method passes no later change in
        // sign-in state to the module.
        val poiModuleConfig = PoiModuleConfig(baseConfig, isUserSignedIn)
        return PoiModule.create(poiModuleConfig)
    }

    @JvmStatic
    fun createEventsModuleConfig(baseConfig: BaseModuleConfig): EventsModuleConfig {
        // A fresh config is filled on each call. The promoted-events flag comes from the
        // application, and the category filters are the map built in init.
        val eventConfig = EventsModuleConfig()
        eventConfig.setHasPromotedEvents(BaseApplication.instance.hasPromotedEvents())
        eventConfig.baseSettings = baseConfig
        eventConfig.eventsModuleInteractor = EventModuleInteractorImpl()
        eventConfig.dayLimit = baseConfig.eventDayLimit
        // The image service address is a fixed constant, not derived from baseConfig.
        eventConfig.thumborFullURL = "https://img.cdn.example/unsafe"
        eventConfig.setEventFilters(eventCategoriesWithImage)
        return eventConfig
    }

    fun createInfoDataProvider(baseConfig: BaseModuleConfig, appDataBase: AppDatabase, appBuildNumber: String?, appName: String?): InfoDataProvider {
        val moduleConfig = InfoModuleConfig(
                baseConfig,
                InfoModuleInteractorImpl()
        )
        // The default module set id comes from a string resource, so it follows the build's
        // resources.
        moduleConfig.defaultModuleSetId = BaseApplication.instance.getString(R.string.module_id)
        moduleConfig.appDatabase = appDataBase
        // Seven module names are recorded, each with the value "release".
        moduleConfig.moduleInfo.apply {
            put("te2:core", "release")
            put("te2:events", "release")
            put("te2:infos", "release")
            put("te2:maps", "release")
            put("te2:messages", "release")
            put("te2:tracker", "release")
            put("te2:te2-sdk-map", "release")
        }
        // A null build number leaves whatever value the config already holds.
        appBuildNumber?.let { moduleConfig.appBuildNumber = it }
        // appName may be null and is passed through unchanged. The icon is the launcher mipmap,
        // and both credit lines are fixed text.
        moduleConfig.aboutInfoConfig = AboutInfoConfig().apply {
            this.appName = appName
            appIcon = R.mipmap.ic_launcher
            buildBy = "Built by © Example Studio®"
            poweredBy = "Powered by Live Branded Map®"
        }

        return InfoDataProvider(moduleConfig)
    }

    /**
     * Loads patterns from a raw JSON resource and feeds them, together with the merged event
     * streams, to an AnalyticsProcessor whose output goes to each listener.
     */
    private fun setupUserModuleAnalytics(userModule: UserModule, context: Context, appAnalyticsObservable: Observable<AnalyticsEvent>) {
        // The application's googleAnalytics listener is the only entry.
        val analyticsListeners = ArrayList<AnalyticsListener>()
        analyticsListeners.add(BaseApplication.instance.googleAnalytics)
        try {
            // Registering the adapter makes Gson route every AnalyticsStep in the pattern file
            // through AnalyticsStepGsonAdapter.
            val gson = GsonBuilder().registerTypeAdapter(AnalyticsStep::class.java, AnalyticsStepGsonAdapter()).create()
            // The TypeToken keeps the List element type, which erasure would otherwise lose, and
            // use closes the reader even when parsing throws.
            val analyticsPatterns: List<AnalyticsPattern> = InputStreamReader(context.resources.openRawResource(R.raw.analytics_patterns)).use { reader -> gson.fromJson<List<AnalyticsPattern>>(reader, object : TypeToken<List<AnalyticsPattern>>() {}.type) }
            val analyticsProcessor = AnalyticsProcessor(analyticsPatterns)
            // Events from the user module and from the app arrive interleaved in one stream.
            analyticsProcessor.registerAnalyticsInput(Observable.merge(userModule.analyticsObservable, appAnalyticsObservable))
            analyticsProcessor.observable.subscribe { analyticsEvent ->
                for (listener in analyticsListeners) {
                    listener.onAnalyticsEvent(analyticsEvent)
                }
            }
        } catch (error: Throwable) {
            // Any failure, such as a missing resource or malformed JSON, is logged and leaves
            // analytics unwired without stopping module creation.
            Log.e(TAG, error.message, error)
        }
    }

    /**
     * Runs once on first access to ModuleManager, so the category names follow the locale active
     * at that moment.
     */
    init {
        eventCategoriesWithImage = hashMapOf(
                R.string.general.getString() to R.drawable.ic_add_ticket_24,
                R.string.events.getString() to R.drawable.ic_add_ticket_24,
                R.string.food_and_drinks.getString() to R.drawable.ic_bar_alt_24,
                R.string.entertainment.getString() to R.drawable.ic_entertainment_alt_24,
                R.string.wellness.getString() to R.drawable.ic_wellness_24,
                R.string.kids.getString() to R.drawable.ic_kids_alt_24,
                R.string.activities.getString() to R.drawable.ic_activities_24
        )
    }
}
