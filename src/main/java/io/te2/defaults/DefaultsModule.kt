/*
 * Wires the app's feature modules together around one process-wide instance, which initialize
 * creates and instance reads. Construction builds messages and web-service helpers from the base
 * config and a tracker event listener. When the base config carries a venue id, it also assigns
 * bridge objects to the events, commerce, maps, POI, user preferences, user, info, QSmart and home
 * modules, so they can ask for venue data, user profiles, walking times or screen launches. Venue
 * changes flow through currentUiVenueId, whose setter pushes the id to each module in a fixed
 * order under a mutex.
 */
package io.te2.defaults

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.location.Location
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import biz.te2.seasonpasses.BeldaVexModule
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.renvodex.android.te2.events.Events2Module
import com.renvodex.android.te2.events.Events2Module.Events2ModuleAppRepositoryBridge
import com.renvodex.android.te2.events.activity.EventDetailActivity
import com.renvodex.android.te2.infos.InfoModule
import com.renvodex.android.te2.infos.InfoModule.InfoModuleAppRepositoryBridge
import com.renvodex.android.te2.maps.MapsModule
import com.renvodex.android.te2.maps.MapsModule.MapsModuleAppRepositoryBridge
import com.renvodex.android.te2.maps.R
import com.renvodex.android.te2.maps.activity.PoiDetailActivity
import com.renvodex.android.te2.maps.activity.WalkingDirectionsActivity
import com.renvodex.android.te2.maps.util.TimeFormatUtils
import com.renvodex.android.te2.messages.MessagesModule
import com.renvodex.android.te2.tracker.TrackerModule
import com.renvodex.android.te2.user.UserModule
import com.renvodex.android.te2.user.UserModule.UserModuleAppRepositoryBridge
import com.renvodex.android.te2.venue.VenueModule
import com.renvodex.android.te2.venue.openhours.HoursRepository
import com.renvodex.te2.core.DataCallback
import com.renvodex.te2.core.model.BeaconInfo
import com.renvodex.te2.core.model.Category
import com.renvodex.te2.core.model.Module
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.User
import com.renvodex.te2.core.model.Venue
import com.renvodex.te2.core.model.openinghours.ParkHoursData
import com.renvodex.te2.core.model.userpreferences.UserPreference
import com.renvodex.te2.core.network.BaseModuleConfig
import io.reactivex.functions.Consumer
import io.te2.defaults.analytics.DefaultGoogleAnalytics
import io.te2.defaults.modules.ModuleManager
import io.te2.defaults.modules.WebServiceManager
import io.te2.defaults.multivenue.MultiVenueDataInteractor
import io.te2.poi.PoiModule
import io.te2.poi.PoiModule.PoiModuleDataBridge
import io.te2.poi.PoiModuleRepository
import io.te2.qsmart.QSmartModule
import io.te2.qsmart.QSmartModule.QSmartModuleAppRepositoryBridge
import io.te2.tickets.TicketsModule
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import te2.io.commerce.CommerceModule
import te2.io.commerce.CommerceModule.CommerceModuleAppRepositoryBridge
import te2.io.home.HomeModule
import te2.io.home.HomeModule.HomeModuleAppRepositoryBridge
import te2.io.userpreferences.UserPreferencesModule
import te2.io.userpreferences.UserPreferencesModule.UserPreferencesModuleAppRepositoryBridge
import te2.io.userpreferences.UserPreferencesRepository

/**
 * The constructor is private, so instances come only from initialize. Construction throws a
 * NullPointerException when trackerModule is null, because the listener field and the connectivity
 * getter both unwrap it with !!.
 */
class DefaultsModule private constructor(
    private val application: Application,
    val defaultsModuleConfig: DefaultsModuleConfig,
    private val baseModuleConfig: BaseModuleConfig?,
    private val trackerModule: TrackerModule?,
    val mapsModule: MapsModule,
    private val poiModule: PoiModule,
    private val userModule: UserModule?,
    googleAnalytics: DefaultGoogleAnalytics?,
    private val ticketsModule: TicketsModule?,
    private val beldaVexModule: BeldaVexModule?
) {
    /**
     * Holds the single instance. Callers must call initialize before reading instance.
     */
    companion object {
        const val TAG = "DefaultsModule"

        private var singleton: DefaultsModule? = null
        /**
         * Each call builds a new DefaultsModule and replaces any earlier singleton. The
         * constructor's init block runs again, so every bridge is reassigned and new
         * observeForever observers are added.
         */
        fun initialize(
            application: Application,
            defaultsModuleConfig: DefaultsModuleConfig,
            baseModuleConfig: BaseModuleConfig?,
            trackerModule: TrackerModule?,
            mapsModule: MapsModule,
            poiModule: PoiModule,
            userModule: UserModule?,
            googleAnalytics: DefaultGoogleAnalytics?,
            ticketsModule: TicketsModule?,
            beldaVexModule: BeldaVexModule?
        ) {
            singleton = DefaultsModule(
                application,
                defaultsModuleConfig,
                baseModuleConfig,
                trackerModule,
                mapsModule,
                poiModule,
                userModule,
                googleAnalytics,
                ticketsModule,
                beldaVexModule
            )
        }

        /**
         * Throws IllegalStateException until initialize has run once.
         */
        @JvmStatic
        val instance: DefaultsModule
            get() {
                return singleton ?: throw IllegalStateException("Call initialize first")
            }

        /** The form in which Kotlin callers ask for [instance]. */
        @JvmName("getInstanceOf")
        fun getInstance(): DefaultsModule = instance
    }

    /**
     * Is null when no base config was given, so callers must handle a missing messages module.
     */
    val messagesModule: MessagesModule? =
        if (baseModuleConfig != null) ModuleManager.createMessagesModule(baseModuleConfig) else null

    /**
     * Is null without a base config, like messagesModule.
     */
    val webServiceManager: WebServiceManager? =
        if (baseModuleConfig != null) WebServiceManager(baseModuleConfig) else null

    /**
     * Built during construction from the tracker module and the other modules. The init block
     * reads its isInVenue value once.
     */
    private val defaultsTrackerEventListener: DefaultsTrackerEventListener =
        DefaultsTrackerEventListener(
            application,
            mapsModule,
            userModule,
            googleAnalytics,
            trackerModule!!,
            CommerceModule,
            Events2Module,
            UserPreferencesModule,
            beldaVexModule,
            ticketsModule
        )

    /**
     * Each read builds a new mapped LiveData over the tracker's network details, emitting only the
     * isConnected flag. Callers that observe it get their own derived stream.
     */
    val hasInternetConnectionLiveData: LiveData<Boolean>
        get() = trackerModule!!.networkDetailsLiveData.map { details -> details.isConnected }

    /**
     * Serialises the coroutines launched by the currentUiVenueId setter, so two venue changes
     * never interleave their module updates.
     */
    private val venueUpdateMutex = Mutex()

    /**
     * Starts as an empty string and keeps that value when the base config has no venue id. Each
     * assignment stores the value at once and launches a GlobalScope coroutine, so modules receive
     * the id asynchronously after the setter returns.
     */
    var currentUiVenueId: String = ""
        set(value) {
            field = value
            // Modules are updated one after another in this order. Each coroutine holds a lock and
            // applies the latest assigned id, so modules end with the newest value.
            GlobalScope.launch {
                venueUpdateMutex.withLock {
                // Reads the property rather than the setter argument. If "A" and then "B" are
                // assigned quickly, both coroutines can apply "B", because each one reads the id
                // only once it holds the lock.
                val value = currentUiVenueId
                VenueModule.getInstance().setCurrentVenueId(value)
                baseModuleConfig?.venueId = value
                mapsModule.venueId = value
                poiModule.setVenueId(value)
                messagesModule?.setCurrentVenueId(value)
                Events2Module.setCurrentVenue(value)
                CommerceModule.setCurrentVenue(value)
                UserPreferencesModule.setCurrentVenue(value)
                ticketsModule?.changeVenue(value)
                BaseApplication.getInstance().setUiVenue(value)
                beldaVexModule?.setCurrentVenue(value)
                userModule?.setCurrentVenue(value)
                QSmartModule.venueId = value
                HomeModule.venueId = value
                }
            }
        }
    /**
     * Assigned once at the end of init from the tracker listener, so it holds the value of
     * isInVenue at construction time.
     */
    val deviceLocationIsInVenue: Boolean

    // The beacon is described as "proximityUUID:major:minor"
    suspend fun postStandingOffer() {
        // Looks up the venue detail keyed "standingOfferBeacon" for the current UI venue.
        val venueDetail = VenueModule.getInstance().getVenueDetail(currentUiVenueId, "standingOfferBeacon")
        var label: String? = venueDetail.label

        // An empty label counts as missing, so the description is used instead. If both are empty,
        // the split yields one part and the size check logs an error.
        if (label == null || label.isEmpty()) {
            label = venueDetail.description
        }
        if (label != null) {
            // For example, "uuid:10:5" splits into three parts, giving major 10 and minor 5. A
            // major or minor that is not an integer makes toInt throw NumberFormatException, which
            // leaves this method uncaught.
            val vals = label.split(":")
            if (vals.size == 3) {
                val beaconInfo = BeaconInfo()
                beaconInfo.proximityUUID = vals[0]
                beaconInfo.major = vals[1].toInt()
                beaconInfo.minor = vals[2].toInt()
                // Nothing is sent when trackerModule is null.
                trackerModule?.onBeaconStandingOffer(beaconInfo)
            } else {
                Log.e(TAG, "VenueDetail standingOfferBeacon does not have 3 parts separated by colons (:)")
            }
        } else {
            Log.e(TAG, "VenueDetail standingOfferBeacon has a null value")
        }
    }

    /**
     * Runs after the property initializers above, so the tracker listener and mutex already exist
     * here. The bridges are registered only when the base config and its venue id are both
     * non-null. deviceLocationIsInVenue is set in every case.
     */
    init {
        if (baseModuleConfig != null) {
            val venueId = baseModuleConfig.venueId
            if (venueId != null) {
                // Triggers the setter, so the venue update coroutine can run at the same time as
                // the bridge assignments below.
                currentUiVenueId = venueId
                Events2Module.dataRetriever = (object : Events2ModuleAppRepositoryBridge {
                    override val hasInternetConnectionLiveData get() = this@DefaultsModule.hasInternetConnectionLiveData
                    // Reads currentUiVenueId on each call, so it follows later venue changes.
                    override suspend fun fetchVenue() = VenueModule.getInstance().getVenueById(currentUiVenueId)
                    // Turns the maps Task into a suspending call: success resumes with the POI
                    // list, and failure resumes by throwing the task's exception.
                    override suspend fun getMapPoisAsync(venueId: String): List<Poi>? = suspendCoroutine { cont ->
                        val poisTask = mapsModule.mapsDataProvider.fetchPoisTask(venueId)
                        poisTask.addOnSuccessListener {
                            cont.resume(it)
                        }
                        poisTask.addOnFailureListener {
                            cont.resumeWithException(it)
                        }

                    }

                    override fun shouldShowWalkingDirections() =
                        mapsModule.mapsModuleRepository.shouldShowWalkingTime
                    override fun getWalkingPath(poi: Poi) =
                        mapsModule.mapsModuleRepository.getWalkingPath(application, poi)
                    override suspend fun getWalkingTimeTask(poi: Poi) =
                        mapsModule.mapsModuleRepository.getWalkingTimeTask(poi.position?: throw java.lang.IllegalArgumentException("poi must have position"))

                    // Checks in order: a known walking time is formatted; otherwise
                    // shuttle-enabled maps show the shuttle string; otherwise the result is an
                    // empty string.
                    override fun getWalkingTimeText(walkingTime: Long?): String {
                        return when {
                            walkingTime != null -> {
                                TimeFormatUtils.getTimeFormatted(
                                    application,
                                    walkingTime
                                )
                            }
                            mapsModule.isShuttleEnabled -> {
                                application.getString(R.string.requires_shuttle)
                            }
                            else -> {
                                ""
                            }
                        }
                    }
                    override fun launchPoiDetails(activity: Activity, poi: Poi) {
                        // A null or empty id launches nothing.
                        if (poi.id != null && poi.id.isNotEmpty()) {
                            // The Intent copy constructor duplicates the built intent. setFlags
                            // then replaces all of its flags with FLAG_ACTIVITY_NEW_TASK alone.
                            val intent = Intent(PoiDetailActivity.createIntent(activity, poi.id)).setFlags(
                                FLAG_ACTIVITY_NEW_TASK
                            )
                            activity.startActivity(intent)
                        }
                    }

                    override fun launchWalkingManActivity(activity: Activity, poiId: String) {
                        poiId?.let {
                            if (poiId.isNotEmpty()) {
                                val intent = Intent(WalkingDirectionsActivity.createIntent(activity, poiId)).setFlags(
                                    FLAG_ACTIVITY_NEW_TASK
                                )

                                activity.startActivity(intent)
                            }
                        }
                    }

                    // Returns the last value cached in the tracker's location LiveData without
                    // requesting a new fix. It throws when the tracker is missing, location is
                    // off, or no location has arrived yet.
                    override suspend fun getLastKnownLocationAsync(): Location {
                        val location = trackerModule?.locationLiveData?.value
                        return if (trackerModule != null && trackerModule.isLocationOn && location != null) {
                            location
                        } else {
                            throw IllegalStateException("Location is not enabled")
                        }
                    }
                })
                // observeForever has no lifecycle owner, so these forwards to CommerceModule stay
                // registered for the life of the process.
                PoiModuleRepository.selectedPoiLiveData.observeForever(Observer { poi: Poi ->
                    CommerceModule.onPoiSelected(
                        poi
                    )
                })
                PoiModuleRepository.selectedCategoryLiveData
                    .observeForever(Observer { category: Category ->
                        CommerceModule.onCategorySelected(
                            category
                        )
                    })
                CommerceModule.dataRetriever = (object : CommerceModuleAppRepositoryBridge {
                    // A null id gives a null name without calling the maps module.
                    override fun getPoiName(poiId: String?) = poiId?.let { mapsModule.getPoiName(it) }

                    override fun launchWalkingManActivity(activity: Activity, poiId: String) {
                        if (poiId.isNotEmpty()) {
                            val intent = WalkingDirectionsActivity.createIntent(activity, poiId)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            activity.startActivity(intent)
                        }
                    }

                    // A started tracker is restarted rather than started twice. Permission data is
                    // logged after either path, even when trackerModule is null and nothing else
                    // ran.
                    override fun startTrackerModule() {
                        if (trackerModule != null && trackerModule.isStarted) {
                            trackerModule.restart()
                        } else {
                            trackerModule?.start()
                        }
                        trackerModule?.logRequestPermissionsData()
                    }

                    // Goes through the BeldaVexModule singleton, not the constructor's
                    // beldaVexModule argument.
                    override suspend fun saveBeldaVexByQuickCode(quickCode: String) =
                        BeldaVexModule.getInstance().saveBeldaVexByQuickCode(quickCode)

                    override fun getSeasonPasses() =
                        BeldaVexModule.getInstance().getSeasonPasses()

                    override fun getHasInternetConnectionLiveData() = this@DefaultsModule.hasInternetConnectionLiveData
                    override suspend fun fetchVenue(): Venue? = VenueModule.getInstance().getCurrentVenue()

                    // Adapts the user module's reactive result to a Play Services Task. A
                    // delivered user completes the task, an error is wrapped in Exception, and a
                    // missing user module fails the task at once.
                    override fun getUserProfile(): Task<User> {
                        val source = TaskCompletionSource<User>()
                        userModule?.fetchCachedUser()?.subscribe(Consumer { user ->
                            source.setResult(user)
                        }, Consumer { throwable ->
                            source.setException(Exception(throwable))
                        }) ?: source.setException(IllegalStateException("User module is not available"))
                        return source.task
                    }
                })
                MapsModule.getInstance().setDataBridge(object : MapsModuleAppRepositoryBridge {
                    override suspend fun fetchVenue(): Venue? = VenueModule.getInstance().getCurrentVenue()
                    override fun launchEventDetails(activity: Activity, eventId: String) {
                        if (eventId.isNotEmpty()) {
                            val eventIntent = EventDetailActivity.createIntent(activity, eventId)
                                .setFlags(FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(eventIntent)
                        }
                    }
                })
                PoiModule.instance.setDataBridge(object : PoiModuleDataBridge {
                    override fun fetchCategories(): Task<List<Category>> {
                        // Unchecked cast of the maps provider's task. A wrong element type would
                        // surface only when callers read the list.
                        return mapsModule.mapsDataProvider.fetchCategories() as Task<List<Category>>
                    }
                })
                // Mirrors the commerce bridge's profile lookup, but the task's result type allows
                // a null user.
                UserPreferencesModule.dataRetriever = (object: UserPreferencesModuleAppRepositoryBridge {
                    override suspend fun fetchVenue(): Venue? = VenueModule.getInstance().getCurrentVenue()
                    override fun getUserProfile(): Task<User?> {
                        val source = TaskCompletionSource<User?>()
                        // When userModule is null, the returned task fails at once.
                        userModule?.fetchCachedUser()?.subscribe(Consumer { user ->
                            source.setResult(user)
                        }, Consumer { throwable ->
                            source.setException(Exception(throwable))
                        }) ?: source.setException(IllegalStateException("User module is not available"))
                        return source.task
                    }
                })
                UserModule.getInstance().setDataBridge(object: UserModuleAppRepositoryBridge {

                    override fun launchPreferencesActivity(activity: Activity, isMultivenue: Boolean?) {
                        // A null isMultivenue is treated as false.
                        UserPreferencesModule.launchPreferencesActivity(activity, isMultivenue ?: false)
                    }
                    override fun refreshOrderHistoryData() {
                        // Refreshes only for a signed-in user when order history is enabled.
                        // Otherwise the call does nothing.
                        if (UserPreferencesRepository.isUserSignedIn() && CommerceModule.isOrderHistoryEnabled()) {
                            CommerceModule.refreshOrderHistoryData()
                        }
                    }
                    // Each call returns a new LiveData that starts empty and is filled later by
                    // postValue from the callback, so the value arrives asynchronously.
                    override fun getBrandInfoListItemsLiveData(): LiveData<List<Module>?> {
                        val data = MutableLiveData<List<Module>?>()
                        MultiVenueDataInteractor.getBrandInfoList(application, object :
                            DataCallback<List<Module>> {
                            override fun onData(brandInfos: List<Module>) {
                                data.postValue(brandInfos)
                            }

                            override fun onError(throwable: Throwable) {
                                // An error is reported as a null list, which observers must accept
                                // as well as a list.
                                data.postValue(null)
                            }
                        })
                        return data
                    }
                    override suspend fun fetchVenue(): Venue? {
                        return VenueModule.getInstance().getCurrentVenue()
                    }
                    override suspend fun venuePreferencesExist(venueId: String): Boolean {
                        return UserPreferencesModule.venuePreferencesExist(venueId)
                    }
                    override suspend fun customerPreferencesExist(): Boolean {
                        return UserPreferencesModule.customerPreferencesExist()
                    }
                    override suspend fun getVenueUserPreferences(): List<UserPreference> {
                        return UserPreferencesModule.getVenueUserPreferences()
                    }
                })
                MapsModule.getInstance().setDataBridge(object : MapsModuleAppRepositoryBridge {
                    override suspend fun fetchVenue(): Venue? = VenueModule.getInstance().getCurrentVenue()
                    override fun launchEventDetails(activity: Activity, eventId: String) {
                        if (eventId.isNotEmpty()) {
                            val eventIntent = EventDetailActivity.createIntent(activity, eventId)
                                .setFlags(FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(eventIntent)
                        }
                    }
                })
                InfoModule.getInstance(application).dataBridge = (object : InfoModuleAppRepositoryBridge {
                    override suspend fun getCurrentVenue(): Venue? = VenueModule.getInstance().getCurrentVenue()
                    // Reads currentUiVenueId at call time and builds a new HoursRepository on each
                    // request.
                    override suspend fun getParkHours(): ParkHoursData? = HoursRepository(application).getParkHoursData(
                        currentUiVenueId)
                })
                // Registers the QSmart bridge only when brand fast track is on or at least one
                // fast-track venue is listed.
                if (defaultsModuleConfig.isBrandFastTrackEnabled || defaultsModuleConfig.supportsFastTrackVenues.isNotEmpty()) {
                    QSmartModule.dataRetriever = (object : QSmartModuleAppRepositoryBridge {
                        override suspend fun fetchVenue(): Venue? = VenueModule.getInstance().getCurrentVenue()
                    })
                }
                // Registers the home bridge only for ski resort configurations.
                if (defaultsModuleConfig.isSkiResort) {
                    HomeModule.dataRetriever = (object : HomeModuleAppRepositoryBridge {
                        override suspend fun fetchVenue(): Venue? = VenueModule.getInstance().getCurrentVenue()
                    })
                }
            }
        }
        // Reads the listener's flag once. Later location changes do not update this property.
        deviceLocationIsInVenue = defaultsTrackerEventListener.isInVenue
    }
}
