/*
 * Connects Firebase Remote Config, the park preference store and the app database. It reads
 * per-service cache lifetimes, the selected park, the time zone and the season pass benefits from
 * config, and copies the config's wallet category list into the database. setDefaultsForRegion
 * moves config settings and in-app defaults to a region, reports the switch to analytics and
 * schedules a refresh five seconds later. The pending defaults write is kept in defaultsTask.
 * syncWalletCategories awaits it after setting the selected park's region, so the wallet list is
 * read only after any defaults write for that region has finished.
 */
package app.remoteconfig

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.analytics.events.AnalyticsPlatform
import app.analytics.events.ParkSwitch
import app.analytics.events.PlatformEventListener
import app.continuation.ConfigBuilderBlock
import app.park.Park
import app.park.ParkIdCollector
import app.park.parkDataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.park.ParkDataStore
import app.wallet.NetworkWalletCategory
import cache.CacheExpiryRepository
import cacheexpiry.CacheExpiryProvider
import cacheexpiry.CacheRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import flows.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import mapping.toEntity
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import refresh.DelayedRefresh
import search.state.SearchFilterActions
import timber.log.Timber
import java.io.IOException
import java.util.HashMap

private const val TAG = "FirebaseRemoteConfig"

class RemoteConfigRepository(
    val database: CedarFairDatabase,
    val parkConfigStore: ParkDataStore,
    val remoteConfig: FirebaseRemoteConfig,
    val scope: CoroutineDispatcher,
    val cacheExpiryStore: CacheExpiryRepository,
    val cedarFairDatabase: CedarFairDatabase,
    val poiFiltersCache: SearchFilterActions,
    val json: Json,
    val resources: Resources,
    val analytics: PlatformEventListener,
    val context: Context,
) : CacheExpiryProvider {

    /**
     * Starts as an already completed task, so awaiting it before any defaults are set returns at
     * once; setDefaultsFromResource replaces it with the pending setDefaultsAsync task.
     */
    private var defaultsTask: Task<Void> = Tasks.forResult<Void>(null)

    override fun getCacheExpiryMillis(request: CacheRequest): Long {
        // Config stores seconds per service under "cache_time_" plus the service name, so a value
        // of 30 gives 30000 ms.
        return (remoteConfig.getLong("cache_time_" + request.service) * 1000L)
    }

    fun createFetchConfig(): MappedFlow {
        // Each call builds a new flow over the park store; callers here take only its first value.
        return MappedFlow(parkConfigStore.dataStore, 15)
    }

    override suspend fun getSelectedPark(): Park = createFetchConfig().first()

    /** Makes [park] the selected one (the park store's park id). */
    suspend fun selectPark(park: Park) {
        // The cast to the edit lambda type cannot be checked at runtime, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        context.parkDataStore.edit(ParkIdCollector(park.id, null) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun syncWalletCategories() {
        try {
            val park = createFetchConfig().first() as Park
            // The selected park's id picks the region whose defaults are loaded before
            // wallet_categories is read.
            setDefaultsForRegion(park.id)
            defaultsTask.await()

            val walletCategories = remoteConfig.getString("wallet_categories")

            // Decoding happens before any rows are deleted, so malformed JSON throws into the
            // catch below and leaves the stored categories untouched.
            val categories = json.decodeFromString(
                ListSerializer(NetworkWalletCategory.Companion.serializer() as KSerializer<NetworkWalletCategory>),
                walletCategories,
            ).map { it.toEntity() }

            val walletCategoryDao = database.walletCategoryDao()
            // Deleting every row first makes the table hold exactly the remote list, with no
            // categories left over from an earlier sync.
            walletCategoryDao.deleteAll()
            val insertDao = database.walletCategoryDao()
            insertDao.insertAll(categories)
        } catch (e: Exception) {
            // Any failure in reading the park, awaiting defaults, decoding or writing is only
            // logged, and the caller sees no exception.
            Timber.e(e)
        }
    }

    /** The season pass benefits that the upgrade comparison lists (remote config's JSON list of ids and labels). */
    fun fetchBeldaVexBenefits(): List<BeldaVexBenefit> {
        // An empty config value becomes "[]", giving an empty list; an entry lacking "id" or
        // "label" makes getString throw JSONException.
        val benefits = org.json.JSONArray(remoteConfig.getString("season_pass_benefits").ifEmpty { "[]" })
        return (0 until benefits.length()).map { benefits.getJSONObject(it).let { b -> BeldaVexBenefit(b.getString("id"), b.getString("label")) } }
    }

    fun getOperatingHoursThreshold() =
        remoteConfig.getLong("operating_hours_threshold").toInt()


    suspend fun fetchCategoryData(key: String) =
        withContext(scope, SafeLoadCoroutine(this, key, null) as suspend CoroutineScope.() -> Any?)

    fun getTimeZone(): String {
        val tz = remoteConfig.getString("time_zone")
        // An empty "time_zone" value falls back to the system's time zone.
        return tz.ifEmpty { kotlinx.datetime.TimeZone.currentSystemDefault().id }
    }

    fun setDefaultsForRegion(regionId: String) {
        // Uppercasing makes region matching case-insensitive: "nb" and "NB" both select
        // remote_config_defaults_nb.
        val configPrefix = regionId.uppercase()
        // The park switch is reported on every call, even when the region has no defaults
        // resource.
        analytics.dispatch(ParkSwitch(configPrefix), AnalyticsPlatform.All)
        val signalsBlock = ConfigBuilderBlock(configPrefix, 6)
        val signalsBuilder = FirebaseRemoteConfigSettings.Builder()
        signalsBlock.invoke(signalsBuilder)
        // The settings task is not awaited, so the new settings may not be active yet when later
        // steps run.
        remoteConfig.setConfigSettingsAsync(signalsBuilder.build())
        fun getRemoteConfigDefaultsId(): String {
            return when (configPrefix) {
                "NB" -> "remote_config_defaults_nb"
                "GV" -> "remote_config_defaults_gv"
                else -> "remote_config_defaults"
            }
        }
        // getIdentifier returns 0 when no XML resource has that name; the defaults load below is
        // then skipped and defaultsTask keeps its earlier value.
        val byResourceId = resources.getIdentifier(getRemoteConfigDefaultsId(), "xml", context.applicationContext.packageName)

        // Reads the key/value entries of the defaults XML and stores them as remote config defaults
        fun FirebaseRemoteConfig.setDefaultsFromResource(resourceId: Int) {
            val map: HashMap<String, String> = HashMap()
            try {
                val rawXmlDefaults: Resources? = context.resources
                if (rawXmlDefaults == null) {
                    Log.e(
                        TAG,
                        "Could not find the resources of the current context while trying to set defaults from an XML.",
                    )
                } else {
                    val resources = rawXmlDefaults.getXml(resourceId)
                    var eventType = resources.eventType
                    var currentKey: String? = null
                    var currentValue: String? = null
                    var currentTag: String? = null
                    // Walks the pull parser through the whole document: a start tag records its
                    // name, text inside "key" or "value" is held, and the closing "entry" tag
                    // commits the pair. For example, <entry><key>a</key><value>1</value></entry>
                    // puts a=1 into the map.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        when (eventType) {
                            XmlPullParser.START_TAG -> {
                                currentTag = resources.name
                            }

                            XmlPullParser.TEXT -> {
                                if (currentTag != null) {
                                    when (currentTag) {
                                        "key" -> {
                                            currentKey = resources.text
                                        }

                                        "value" -> {
                                            currentValue = resources.text
                                        }

                                        else -> Log.w(
                                            TAG,
                                            "Encountered an unexpected tag while parsing the defaults XML.",
                                        )
                                    }
                                }
                            }

                            XmlPullParser.END_TAG -> {
                                if (resources.name.equals("entry")) {
                                    // An entry missing its key or value is skipped with a warning;
                                    // both are reset afterwards, so a half-filled entry never
                                    // pairs with parts of the next one.
                                    if (currentKey == null || currentValue == null) {
                                        Log.w(
                                            TAG,
                                            "An entry in the defaults XML has an invalid key and/or value tag.",
                                        )
                                    } else {
                                        map[currentKey] = currentValue
                                    }
                                    currentKey = null
                                    currentValue = null
                                }
                                // Clearing the tag at every end tag keeps text that follows a
                                // closing tag from being taken as a key or value.
                                currentTag = null
                            }
                        }
                        eventType = resources.next()
                    }
                }
            } catch (e: XmlPullParserException) {
                Log.e(
                    TAG,
                    "Encountered an error while parsing the defaults XML file.",
                    e,
                )
            } catch (e: IOException) {
                Log.e(
                    TAG,
                    "Encountered an error while parsing the defaults XML file.",
                    e,
                )
            }
            try {
                // The JSONObject is built only to check that the map converts; on failure the
                // method returns and defaultsTask stays unchanged.
                JSONObject(map as Map<*, *>)
            } catch (e: JSONException) {
                Log.e(
                    TAG,
                    "The provided defaults map could not be processed.",
                    e,
                )
                Tasks.forResult<Void>(null)
                return
            }
            // The pending defaults write is kept so that syncWalletCategories can await it.
            defaultsTask = setDefaultsAsync(map)
        }

        // Defaults are loaded only when the region's resource exists.
        if (byResourceId != 0) remoteConfig.setDefaultsFromResource(byResourceId)
        // The refresh runs on the main thread five seconds after every call, whether or not
        // defaults were loaded.
        Handler(Looper.getMainLooper())
            .postDelayed(
                DelayedRefresh(this, 13),
                5_000,
            )
    }

}

/** A season pass benefit: the variant attribute that tells whether a pass has it, and its label. */
data class BeldaVexBenefit(val id: String, val label: String)
