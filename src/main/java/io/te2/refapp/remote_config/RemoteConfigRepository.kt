/*
 * Serves per-venue feature flags and base URLs from Firebase Remote Config, backed by local
 * defaults built from a DefaultsModuleConfig. init must run first: it records the venue ids and
 * URL defaults, then on a background coroutine registers one JSON defaults string per venue under
 * an "ENV_venueId" key and completes firebaseRemoteConfigDeferred once Firebase has taken them.
 * Each boolean getter goes through getRemoteBoolean, which waits on that deferred, parses the
 * venue's JSON and lays remote values over the local defaults. For "park_venue" ids in multi-venue
 * apps, the venue's merged values are also laid over the park's. URL getters instead read plain
 * string keys and fill in the environment placeholder.
 */
package io.te2.refapp.remote_config

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.te2.defaults.DefaultsModuleConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.Executor

object RemoteConfigRepository {

    private const val KEY_SHOW_FAST_TRACK_TICKET_VALIDATION = "ShowFastTrackTicketValidation"
    private const val KEY_SHOW_FAST_TRACK_TICKET_BARCODE_SCANNER = "ShowFastTrackTicketBarcodeScanner"
    private const val KEY_SHOW_FOOD_AND_BEV = "ShowFoodAndBev"
    private const val KEY_SHOW_RESERVE_DINING = "ShowReserveDining"
    private const val KEY_SHOW_FOOD_AND_BEV_DISCOUNTS = "ShowFoodAndBevDiscounts"
    private const val KEY_SHOW_FOOD_AND_BEV_DINING_PLANS = "ShowFoodAndBevDiningPlans"
    private const val KEY_SHOW_FOOD_AND_BEV_LOCATION_VERIFICATION = "FoodAndBeverageLocationVerification"
    private const val KEY_USER_PREFERENCES = "ShowUserPreferences"
    private const val KEY_SHOW_TICKETS = "ShowTickets"
    private const val KEY_ANONYMOUS_GATED_RIDE_WAIT_TIMES = "AnonymousGatedWaitTimes"
    private const val KEY_LOCATION_GATED_RIDE_WAIT_TIMES = "LocationGatedWaitTimes"
    private const val KEY_TAKEOVER = "Takeover"
    private const val KEY_STRIPE = "Stripe"
    private const val KEY_BRAINTREE = "BrainTree"
    private const val KEY_ORDER_HISTORY = "OrderHistory"
    private const val KEY_SUPPORTS_FAST_TRACK = "SupportsFastTrack"
    private const val KEY_GOOGLE_PAY_ENABLED = "GooglePay"
    private const val KEY_SHOW_FOOD_AND_BEV_SALES_TAX = "ShowFoodAndBevSalesTax"
    private const val KEY_SHOW_FOOD_AND_BEV_SUBTOTAL = "ShowFoodAndBevSubtotal"
    private const val KEY_REQUIRE_PHONE_NUMBER_FOR_USER = "RequirePhoneNumberForUser"
    private const val KEY_REQUIRE_DOB_FOR_USER = "RequireDOB"
    private const val KEY_FOOD_AND_BEV_USER_SIGNIN_REQUIRED = "FoodAndBevUserSignInRequired"
    private const val KEY_FOOD_AND_BEV_STORE_BASE_URL = "FoodAndBevStoreBaseURL"
    private const val KEY_DINING_RESERVATION_BASE_URL = "DiningReservationBaseURL"

    /**
     * Placeholder in remote or default URLs that getRemoteURL replaces according to environment.
     */
    private const val PARAMETER_URL_ENVIRONMENT = "{{env}}"

    private val buildType = "release"

    /**
     * The key is both the prefix of every per-venue Remote Config key (e.g. "PROD_" plus the id)
     * and, lowercased, the text put in place of the URL placeholder outside PROD.
     */
    enum class Te2Environment(val key: String) {
        PROD("PROD"),
        QA("QA"),
        STAGE("STAGE"),
        DEV("DEV")
    }

    const val TAG = "RemoteConfigRepository"

    /**
     * Maps "ENV_venueId" keys to the JSON defaults string for that venue. It is empty until init's
     * coroutine replaces the whole map, and getRemoteConfigJson reads it to merge remote values
     * over the defaults.
     */
    var localDefaults =
        mapOf<String, String>()

    private var isMultiVenueApp = false

    /**
     * Set first thing in init; getFirebaseRemoteConfig throws while it is false. Volatile so the
     * write is seen by the coroutine threads that check it.
     */
    @Volatile private var initFunctionCalled: Boolean = false
    /**
     * Once true, getRemoteBoolean stops waiting on firebaseRemoteConfigDeferred; it is set after
     * the first wait returns.
     */
    var defaultsHaveBeenSet = false
    private lateinit var multiVenueVRTPParkPrefix : String
    lateinit var venueId : String
    private var setDefaultsTask: Task<Void>? = null

    private lateinit var foodAndBevStoreBaseURLDefaults : String
    private lateinit var diningReservationBaseURLDefaults : String

    /**
     * Fixed to PROD, so keys are read as "PROD_<venueId>" and URL placeholders are removed rather
     * than filled.
     */
    internal val environment = Te2Environment.PROD

    /**
     * All venue ids from the module config, walked by isEnabledInAnyVenue; being lateinit, reading
     * it before init throws.
     */
    lateinit var venueIdList: List<String>

    /**
     * Completed by the listener on init's setDefaultsAsync task, whether that task succeeds or
     * fails; getRemoteBoolean blocks on it until then.
     */
    var firebaseRemoteConfigDeferred = CompletableDeferred<Unit>()

    /**
     * Each boolean getter from here to isDOBRequired reads one key for venueId, the single venue
     * id as trimmed by init, and yields false when the lookup fails in any way.
     */
    fun isGooglePayEnabled(): Boolean {
        return getRemoteBoolean(venueId, KEY_GOOGLE_PAY_ENABLED)
    }

    fun isFoodAndBeverageEnabled(): Boolean {
        return getRemoteBoolean(venueId, KEY_SHOW_FOOD_AND_BEV)
    }

    fun isReserveDiningEnabled(): Boolean {
        return getRemoteBoolean(venueId, KEY_SHOW_RESERVE_DINING)
    }

    fun isFoodAndBevUserSignInRequired(): Boolean {
        return getRemoteBoolean(venueId, KEY_FOOD_AND_BEV_USER_SIGNIN_REQUIRED)
    }

    fun isFastTrackTicketValidation(): Boolean {
        return getRemoteBoolean(venueId, KEY_SHOW_FAST_TRACK_TICKET_VALIDATION)
    }

    fun isFastTrackTicketBarcodeScanner(): Boolean {
        return getRemoteBoolean(venueId, KEY_SHOW_FAST_TRACK_TICKET_BARCODE_SCANNER)
    }

    fun isFoodAndBeverageDiscountsEnabled(): Boolean {
        return getRemoteBoolean(venueId, KEY_SHOW_FOOD_AND_BEV_DISCOUNTS)
    }

    fun isFoodAndBeverageDiningPlansEnabled(): Boolean {
        return getRemoteBoolean(venueId, KEY_SHOW_FOOD_AND_BEV_DINING_PLANS)
    }

    fun isFoodAndBeverageLocationVerificationEnabled(): Boolean {
        return getRemoteBoolean(venueId, KEY_SHOW_FOOD_AND_BEV_LOCATION_VERIFICATION)
    }

    fun isUserPreferencesEnabled(): Boolean {
        return getRemoteBoolean(venueId, KEY_USER_PREFERENCES)
    }

    fun isTicketingEnabled(): Boolean {
        return getRemoteBoolean(venueId, KEY_SHOW_TICKETS)
    }

    fun isAnonymousGatedRideWaitTimesEnabled(): Boolean {
        return getRemoteBoolean(venueId, KEY_ANONYMOUS_GATED_RIDE_WAIT_TIMES)
    }

    fun isLocationGatedRideWaitTimesEnabled(): Boolean {
        return getRemoteBoolean(venueId, KEY_LOCATION_GATED_RIDE_WAIT_TIMES)
    }

    fun isTakeoverEnabled(): Boolean {
        return getRemoteBoolean(venueId, KEY_TAKEOVER)
    }

    fun isStripeEnabled(): Boolean {
        return getRemoteBoolean(venueId, KEY_STRIPE)
    }

    fun isBrainTreeEnabled(): Boolean {
        return getRemoteBoolean(venueId, KEY_BRAINTREE)
    }

    fun isOrderHistoryEnabled(): Boolean {
        return getRemoteBoolean(venueId, KEY_ORDER_HISTORY)
    }

    fun isFastTrackEnabled(): Boolean {
        return getRemoteBoolean(venueId, KEY_SUPPORTS_FAST_TRACK)
    }

    fun isFoodAndBeverageShowSalesTax(): Boolean {
        return getRemoteBoolean(venueId, KEY_SHOW_FOOD_AND_BEV_SALES_TAX)
    }

    fun isFoodAndBeverageShowSubtotal(): Boolean {
        return getRemoteBoolean(venueId, KEY_SHOW_FOOD_AND_BEV_SUBTOTAL)
    }

    fun isPhoneNumberForUserRequired(): Boolean {
        return getRemoteBoolean(venueId, KEY_REQUIRE_PHONE_NUMBER_FOR_USER)
    }

    fun isDOBRequired(): Boolean {
        return getRemoteBoolean(venueId, KEY_REQUIRE_DOB_FOR_USER)
    }

    /**
     * Falls back to the store base URL given to init when Remote Config has no value for the key.
     */
    fun getFoodAndBevStoreBaseURL(): String {
        return getRemoteURL(KEY_FOOD_AND_BEV_STORE_BASE_URL, foodAndBevStoreBaseURLDefaults)
    }

    fun getDiningReservationBaseURL(): String {
        return getRemoteURL(KEY_DINING_RESERVATION_BASE_URL, diningReservationBaseURLDefaults)
    }

    /**
     * Blocks the calling thread until init's defaults task has completed, but only on calls made
     * before defaultsHaveBeenSet turns true. Any exception, such as a key absent from the merged
     * JSON (JSONException) or a value that is not a Boolean (ClassCastException), is printed and
     * turned into false.
     */
    private fun getRemoteBoolean(venueId : String, key: String): Boolean {
        return try {
            if(!defaultsHaveBeenSet) {
                runBlocking(Dispatchers.Default) {
                    firebaseRemoteConfigDeferred.await()
                }
                defaultsHaveBeenSet = true
            }
            getRemoteConfigJson(environment, venueId)
                .get(key) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Unlike getRemoteBoolean, this neither waits for the defaults nor catches exceptions, so
     * calling it before init throws.
     */
    private fun getRemoteURL(key: String, baseURLDefaults: String): String {
        // getString yields an empty string when neither a fetched nor a default value exists,
        // which triggers the fallback below.
        var remoteURL = getFirebaseRemoteConfig().getString(key)
        if (remoteURL.isEmpty()) {
            remoteURL = baseURLDefaults
        }

        // Example: "{{env}}.host/path" becomes "qa.host/path" in QA and "host/path" in PROD; in
        // PROD a placeholder not followed by a dot is left unchanged.
        if (remoteURL.contains(PARAMETER_URL_ENVIRONMENT)) {
            remoteURL =
                if (environment != Te2Environment.PROD) {
                    remoteURL.replace("{{env}}", environment.key.lowercase())
                } else {
                    remoteURL.replace("{{env}}.", "")
                }
        }

        return remoteURL
    }

    /**
     * Guards Firebase access for the getters and for init's later steps: init sets
     * initFunctionCalled before launching its coroutine, so the coroutine's own calls here pass.
     */
    internal fun getFirebaseRemoteConfig() : FirebaseRemoteConfig {
        if(!initFunctionCalled) {
            throw IllegalStateException("Please call Init First to set defaults")
        }

        return FirebaseRemoteConfig.getInstance()
    }

    /**
     * Example: PROD and "ABC_1" give "PROD_ABC_1", the same form init uses for localDefaults keys.
     */
    private fun getRemoteConfigKey(environment: Te2Environment, venueId: String): String {
        return environment.key + "_" + venueId
    }


    /**
     * Must run before any getter. The field writes happen synchronously; Firebase setup runs on a
     * GlobalScope coroutine, so getters that need defaults wait on firebaseRemoteConfigDeferred.
     */
    fun init(defaultsModuleConfig: DefaultsModuleConfig, context: Context) {
        initFunctionCalled = true

        venueId = defaultsModuleConfig.singleVenueId
        multiVenueVRTPParkPrefix = defaultsModuleConfig.singleVenueId

        foodAndBevStoreBaseURLDefaults = defaultsModuleConfig.foodAndBevStoreBaseURL
        diningReservationBaseURLDefaults = defaultsModuleConfig.diningReservationBaseURL

        isMultiVenueApp = defaultsModuleConfig.isMultiVenue

        // Venue ids starting with "GV" or "VRTP" are reduced to that prefix
        if(venueId.startsWith("GV")) {
            venueId = "GV"
        }
        if(venueId.startsWith("VRTP")) {
            venueId = "VRTP"
        }

        // Stored after venueId is trimmed, but ids in this list are used as given.
        venueIdList = defaultsModuleConfig.venueIdList

        // Fetches the Firebase instance on the IO dispatcher first, then applies default settings;
        // the settings task is not awaited.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                FirebaseRemoteConfig.getInstance()
            }

            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .build()

            getFirebaseRemoteConfig().setConfigSettingsAsync(configSettings)

            // This local map shadows the field, which is assigned only once the map is complete.
            // It holds one entry for the app's venueId and one per listed id. A repeated id
            // overwrites the same key with an identical string, since the JSON depends only on the
            // id and the config.
            val localDefaults = mutableMapOf<String, String>()
            createDefaultsJsonObjectPair(venueId, defaultsModuleConfig).apply {
                localDefaults[environment.key + "_" + this.first] = this.second
            }
            venueIdList.forEach { venueId ->
                createDefaultsJsonObjectPair(venueId, defaultsModuleConfig).apply {
                    localDefaults[environment.key + "_" + this.first] = this.second
                }
            }

            this@RemoteConfigRepository.localDefaults = localDefaults

            // The deferred is completed once the returned task finishes, on the thread that
            // finishes it.
            setDefaultsTask = getFirebaseRemoteConfig().setDefaultsAsync(this@RemoteConfigRepository.localDefaults)

            // The listener runs on both success and failure of the task, so waiting getters are
            // released even if the defaults were not stored.
            setDefaultsTask?.addOnCompleteListener(Executor { it.run() }) {
                firebaseRemoteConfigDeferred.complete(Unit)
            }

            // Enqueued right after the defaults task starts, without waiting for it.
            RemoteConfigFetchWorker.enqueueUniqueRemoteConfigFetchWorkRequest(context)
        }
    }

    /**
     * Returns the venue id paired with a JSON string holding one Boolean per feature key taken
     * from the module config; only SupportsFastTrack varies by venue.
     */
    internal fun createDefaultsJsonObjectPair(
        venueId: String,
        defaultsModuleConfig: DefaultsModuleConfig
    ) : Pair<String, String> {
        val jsonObject = JSONObject()
        jsonObject.put(KEY_SHOW_FAST_TRACK_TICKET_VALIDATION, defaultsModuleConfig.isFastTrackTicketValidation)
        jsonObject.put(KEY_SHOW_FAST_TRACK_TICKET_BARCODE_SCANNER, defaultsModuleConfig.isFastTrackTicketBarcodeScanner)
        jsonObject.put(KEY_SHOW_FOOD_AND_BEV, defaultsModuleConfig.isFoodAndBeverageEnabled)
        jsonObject.put(KEY_SHOW_RESERVE_DINING, defaultsModuleConfig.isReserveDiningEnabled)
        jsonObject.put(KEY_SHOW_FOOD_AND_BEV_DISCOUNTS, defaultsModuleConfig.isFoodAndBeverageDiscountsEnabled)
        jsonObject.put(KEY_SHOW_FOOD_AND_BEV_DINING_PLANS, defaultsModuleConfig.isFoodAndBeverageDiningPlansEnabled)
        jsonObject.put(KEY_SHOW_FOOD_AND_BEV_LOCATION_VERIFICATION, defaultsModuleConfig.isFoodAndBeverageLocationVerificationEnabled)
        jsonObject.put(KEY_USER_PREFERENCES, defaultsModuleConfig.isUserPreferencesEnabled)
        jsonObject.put(KEY_SHOW_TICKETS, defaultsModuleConfig.isTicketModuleEnabled)
        jsonObject.put(KEY_ANONYMOUS_GATED_RIDE_WAIT_TIMES, defaultsModuleConfig.isAnonymousRWTGated)
        jsonObject.put(KEY_LOCATION_GATED_RIDE_WAIT_TIMES, defaultsModuleConfig.isLocationRWTGated)
        jsonObject.put(KEY_TAKEOVER, defaultsModuleConfig.isTakeoverEnabled)
        jsonObject.put(KEY_STRIPE, defaultsModuleConfig.isStripeEnabled)
        jsonObject.put(KEY_BRAINTREE, defaultsModuleConfig.isBrainTreeEnabled)
        jsonObject.put(KEY_ORDER_HISTORY, defaultsModuleConfig.isOrderHistoryEnabled)
        jsonObject.put(KEY_GOOGLE_PAY_ENABLED, defaultsModuleConfig.isGooglePayEnabled)
        jsonObject.put(KEY_SHOW_FOOD_AND_BEV_SALES_TAX, defaultsModuleConfig.isFoodAndBeverageShowSalesTax)
        jsonObject.put(KEY_SHOW_FOOD_AND_BEV_SUBTOTAL, defaultsModuleConfig.isFoodAndBeverageShowSubtotal)
        jsonObject.put(KEY_REQUIRE_PHONE_NUMBER_FOR_USER, defaultsModuleConfig.isPhoneNumberForUserRequired)
        jsonObject.put(KEY_REQUIRE_DOB_FOR_USER, defaultsModuleConfig.isDOBRequired)
        // With no per-venue list, every venue gets the brand-wide flag; otherwise only listed ids
        // get true, e.g. list ["A"] gives false for venue "B".
        if(defaultsModuleConfig.supportsFastTrackVenues.isEmpty()){
            jsonObject.put(KEY_SUPPORTS_FAST_TRACK, defaultsModuleConfig.isBrandFastTrackEnabled)
        } else {
            jsonObject.put(KEY_SUPPORTS_FAST_TRACK, defaultsModuleConfig.supportsFastTrackVenues.contains(venueId))
        }

        return venueId to jsonObject.toString()
    }

    fun isFastTrackEnabledInAnyVenue(): Boolean {
        return isEnabledInAnyVenue(KEY_SUPPORTS_FAST_TRACK)
    }

    /**
     * ORs the flag over venueIdList; once one venue yields true, the || skips getRemoteBoolean for
     * the rest. An empty list gives false.
     */
    private fun isEnabledInAnyVenue(key: String): Boolean {
        var isEnabled = false
        venueIdList.forEach {
            isEnabled = isEnabled || getRemoteBoolean(it, key)
        }

        return isEnabled
    }

    // Remote values override local defaults; for "park_venue" ids in multi-venue apps the venue's values override the park's
    private fun getRemoteConfigJson(environment: Te2Environment, venueId: String) : JSONObject {
        // Only ids with exactly one underscore get the park merge; the park part has no
        // underscore, so the recursion stops one level down.
        val idSplit = venueId.split('_')

        val remoteConfigKey = getRemoteConfigKey(environment, venueId)

        // Firebase returns the fetched value or, failing that, the defaults string init
        // registered. An empty or invalid string makes the JSONObject constructor throw, which
        // getRemoteBoolean turns into false.
        val jsonResultObject = JSONObject(getFirebaseRemoteConfig().getString(remoteConfigKey))

        var returnJsonObject = jsonResultObject

        val jsonDefaultObject = localDefaults[remoteConfigKey]?.let {
            JSONObject(it)
        }

        // Starting from the parsed local defaults keeps keys that the remote JSON lacks, e.g.
        // defaults {A:true,B:false} with remote {B:true} give {A:true,B:true}.
        jsonDefaultObject?.let { jsonDefaultIt ->
            overwriteValuesWith(jsonDefaultIt, jsonResultObject)
            returnJsonObject = jsonDefaultIt
        }

        // Example: "P_V" in a multi-venue app resolves "PROD_P" first, then lays the merged
        // "PROD_P_V" values over it.
        if(idSplit.size == 2 && isMultiVenueApp) {
            val parkJsonObject = getRemoteConfigJson(environment, idSplit[0])
            overwriteValuesWith(
                parkJsonObject, returnJsonObject
            )

            returnJsonObject = parkJsonObject
        }

        return returnJsonObject
    }

    /**
     * Copies every key of otherValues into target in place, replacing target's values for shared
     * keys; otherValues is left unchanged.
     */
    private fun overwriteValuesWith(target: JSONObject, otherValues: JSONObject) {
        otherValues.keys().forEach { key ->
            target.put(key, otherValues.get(key))
        }
    }
}
