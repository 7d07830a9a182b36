/*
 * Keeps the customer's and each venue's screen flows, which are later turned into questions, and
 * serves them from a disk cache or from the server through ScreenFlowClient. A flow is fetched
 * again once its stored fetch time is more than 15 minutes old, and a venue flow also when it is
 * older than the last customer fetch. Results go to LiveData that the UI observes. Fetch times,
 * notification dismiss times and badge flags are kept in SharedPreferences. Their keys carry the
 * app version name and often the venue id, so they reset per version and per venue. initFields
 * builds the client and the venue cache, and it must run again when the venue changes.
 */
package te2.io.userpreferences

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvodex.te2.core.caching.SharedPreferencesCoroutine
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.userpreferences.Question
import com.renvodex.te2.core.model.userpreferences.UserPreference
import com.renvodex.te2.core.model.userpreferences.hasBeenAnswered
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import te2.io.userpreferences.models.ScreenFlow
import te2.io.userpreferences.models.UserTag
import te2.io.userpreferences.screen_flow.ScreenFlowVenueCache
import te2.io.userpreferences.service.ScreenFlowClient

/**
 * A singleton, so every caller shares the fetch times, the flags and the LiveData. The init block
 * comes after all property initializers, so initFields can use any of them.
 */
object UserPreferencesRepository {

    private const val TAG = "UserPreferencesRepo"

    const val SCREEN_FLOW_QUEUE_KEY = "screen-flow"
    private const val SCREEN_FLOW_CUSTOMER_FETCH_KEY = "screen_flow_customer_fetch_key"
    private const val USER_PREFERENCES_INCOMPLETE_NOTIFICATION = "user_preferences_incomplete_notification"
    private const val USER_PREFERENCES_INCOMPLETE_NOTIFICATION_BADGE = "user_preferences_incomplete_notification_badge"
    private const val USER_ENTITLEMENTS_NOTIFICATION_BADGE = "user_entitlements_notification_badge"
    /**
     * Built in initFields and rebuilt on every venue change, so requests always use the current
     * customer id and the default locale.
     */
    internal lateinit var client: ScreenFlowClient

    var isRefreshing = false

    /**
     * Passed through to launchPreferencesActivity when the user taps complete now.
     */
    internal var isBrandLevelPreferences = false

    /**
     * Bound to the venue id at the time initFields runs and used only for clearing. Reads and
     * stores build a cache for the venue id they are given.
     */
    private lateinit var screenFlowVenueCache: ScreenFlowVenueCache
    internal var sharedPreferencesCoroutine = SharedPreferencesCoroutine(UserPreferencesModule.application,
        TAG)


    /**
     * 15 minutes, or 900,000 ms, the window during which cached flows are served instead of
     * fetched.
     */
    private val TIME_TO_FETCH_DATA_MILLIS = TimeUnit.MINUTES.toMillis(15)

    // wait a day after the incomplete preferences notification was dismissed before showing it again
    private val TIME_FOR_NOTIFICATION_MILLIS = TimeUnit.HOURS.toMillis(24)

    /**
     * Maps each venue id to its latest fetched flow. Each new flow is posted as a copy of the
     * whole map.
     */
    internal val venueScreenFlowMapMutableLiveData = object : MutableLiveData<MutableMap<String, ScreenFlow>>() {}
    internal val customerScreenFlowMutableLiveData = MutableLiveData<ScreenFlow?>()
    val customerScreenFlowLiveData: LiveData<ScreenFlow?> = customerScreenFlowMutableLiveData
    /**
     * Recomputed on every customer flow change, including the null posted by a cache clear.
     */
    val customerQuestionsLiveData: LiveData<List<Question>> = customerScreenFlowMutableLiveData.map {
        UserPreferencesModule.convertScreenFlowToQuestions(it)
    }
    /**
     * Event wrappers let observers handle each signal once, even after a configuration change.
     */
    internal val notifyDataSetPluginChangedMutableLiveData = MutableLiveData<Event<Boolean>>()
    val notifyDataSetPluginChangedLiveData: LiveData<Event<Boolean>> = notifyDataSetPluginChangedMutableLiveData
    private val showNotificationBadgeMutableLiveData = MutableLiveData<Event<Boolean>>()
    val showNotificationBadgeLiveData: LiveData<Event<Boolean>> = showNotificationBadgeMutableLiveData
    internal val errorOnPostPreferencesOccurredMutableLiveData = MutableLiveData<Event<Boolean>>()
    val errorOnPostPreferencesOccurredLiveData: LiveData<Event<Boolean>> = errorOnPostPreferencesOccurredMutableLiveData

    // true when the last venue / customer screen flow read returned nothing or failed
    internal var isVenueUserPreferencesAPICallEmpty = true
    internal var isCustomerUserPreferencesAPICallEmpty = true

    /**
     * Set from outside this object; checkForEntitlements reads it to decide whether to show the
     * badge.
     */
    var hasEntitlements = false

    /**
     * The RFC 3339 date adapter is wrapped with nullSafe, so null dates in the JSON parse as null
     * instead of failing.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .build()

    val moshiScreenFlowAdapter: JsonAdapter<ScreenFlow> = moshi.adapter(ScreenFlow::class.java)

    private var sharedPreferences: SharedPreferences = UserPreferencesModule.application.getSharedPreferences(TAG, Context.MODE_PRIVATE)

    /**
     * Holds both the venue id and the version name. Venue "A" gives
     * "A_screen_flow_venue_fetch_key_" plus the version name, so a new app version finds no fetch
     * time and fetches again.
     */
    private val fetchTimeScreenFlowVenueKey: String
        get() = UserPreferencesModule.getVenueId() + "_screen_flow_venue_fetch_key_" + UserPreferencesModule.baseModuleConfig.appVersionName

    /**
     * Has no venue id: one customer fetch time is shared by all venues.
     */
    internal val screenFlowCustomerFetchKey: String
        get() = SCREEN_FLOW_CUSTOMER_FETCH_KEY + UserPreferencesModule.baseModuleConfig.appVersionName

    /**
     * A prefix only; every caller appends the current venue id.
     */
    internal val userPreferencesIncompleteNotification: String
        get() = USER_PREFERENCES_INCOMPLETE_NOTIFICATION + UserPreferencesModule.baseModuleConfig.appVersionName

    internal val userPreferencesIncompleteNotificationBadge: String
        get() = USER_PREFERENCES_INCOMPLETE_NOTIFICATION_BADGE + UserPreferencesModule.baseModuleConfig.appVersionName

    private val userEntitlementsNotificationBadge: String
        get() = USER_ENTITLEMENTS_NOTIFICATION_BADGE + UserPreferencesModule.baseModuleConfig.appVersionName

    internal val screenFlowCustomerCache = ScreenFlowCustomerCache(UserPreferencesModule.application)
    init {
        initFields()
    }

    /**
     * Called at init and from onVenueChanged. The existing venue map is kept rather than reset.
     */
    private fun initFields() {
        client = ScreenFlowClient(UserPreferencesModule.moduleConfig.baseModuleConfig,
            UserPreferencesModule.baseModuleConfig.customerId, Locale.getDefault().toLanguageTag())
        // Reads only values already applied; a postValue still pending is not seen here.
        val venueMap = venueScreenFlowMapMutableLiveData.value ?: mutableMapOf()
        venueScreenFlowMapMutableLiveData.postValue(venueMap)
        screenFlowVenueCache = ScreenFlowVenueCache(UserPreferencesModule.application, UserPreferencesModule.getVenueId())
    }

    /**
     * Runs on IO and so uses postValue. It removes the same keys as clearCache and then clears the
     * venue data through the helper that switches to Main.
     */
    suspend fun clearCacheAsync() {
        withContext(Dispatchers.IO) {
            screenFlowCustomerCache.clearCache()
            customerScreenFlowMutableLiveData.postValue(null)
            errorOnPostPreferencesOccurredMutableLiveData.postValue(null)
            sharedPreferencesCoroutine.remove(screenFlowCustomerFetchKey)
            sharedPreferencesCoroutine.remove(userPreferencesIncompleteNotification + UserPreferencesModule.getVenueId())
            sharedPreferencesCoroutine.remove(userPreferencesIncompleteNotificationBadge + UserPreferencesModule.getVenueId())
            clearCacheScreenFlowVenueCacheAsync()
        }
    }

    /**
     * Uses setValue directly, which LiveData allows only on the main thread, so callers must be on
     * the main thread.
     */
    fun clearCache() {
        Log.d(TAG, "clearCache")
        screenFlowCustomerCache.clearCache()
        customerScreenFlowMutableLiveData.value = null
        errorOnPostPreferencesOccurredMutableLiveData.value = null
        sharedPreferences.edit().remove(screenFlowCustomerFetchKey)
            .remove(userPreferencesIncompleteNotification + UserPreferencesModule.getVenueId())
            .remove(userPreferencesIncompleteNotificationBadge + UserPreferencesModule.getVenueId())
            .apply()

        clearCacheScreenFlowVenueCache()
    }

    private fun clearCacheScreenFlowVenueCache() {
        Log.d(TAG, "clearCacheScreenFlowVenueCache")
        screenFlowVenueCache.clearCache()
        // Posts the empty map while the customer values above are set at once, so the map may
        // clear a moment later.
        venueScreenFlowMapMutableLiveData.postValue(mutableMapOf())
        sharedPreferences.edit().remove(fetchTimeScreenFlowVenueKey).apply()
    }

    private suspend fun clearCacheScreenFlowVenueCacheAsync() {
        Log.d(TAG, "clearCacheScreenFlowVenueCache")
        screenFlowVenueCache.clearCache()
        withContext(Dispatchers.Main) {
            venueScreenFlowMapMutableLiveData.value = mutableMapOf()
        }
        sharedPreferencesCoroutine.remove(fetchTimeScreenFlowVenueKey)
    }

    /**
     * Always hits the server, ignoring the 15-minute window. Exceptions are only printed.
     */
    suspend fun refreshCache() {
        Log.d(TAG, "refreshCache")
        isRefreshing = true

        try {
            if (UserPreferencesModule.moduleConfig.isMultiVenue) {
                // The customer is fetched before the venue. The venue fetch time is then the later
                // one, and needFetchScreenFlowVenueData does not force another venue fetch.
                fetchScreenFlowsByCustomerAsync()
            }
            fetchScreenFlowsByVenueAsync(UserPreferencesModule.getVenueId())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The argument is not read; initFields takes the venue id from UserPreferencesModule.
     */
    fun onVenueChanged(venueId: String) {
        initFields()
    }


    /**
     * Fetches the customer screen flow from the server when the last fetch is older than
     * TIME_TO_FETCH_DATA_MILLIS, otherwise reads it from the cache.
     */
    suspend fun getScreenFlowsByCustomerAsync(): ScreenFlow? {
        // The empty flag is set on both paths: true when the flow is null or an exception is
        // thrown, which is passed on to the caller.
        return try {
            Log.d(TAG, "getScreenFlowsByCustomerAsync")

            // if our last fetch is beyond a certain window of time, re-fetch the data
            val screenFlow = if (needFetchScreenFlowCustomerData()) {
                fetchScreenFlowsByCustomerAsync()
            } else {
                readScreenFlowCustomerCacheAsync()
            }
            isCustomerUserPreferencesAPICallEmpty = screenFlow == null
            return screenFlow
        } catch (e: Exception) {
            isCustomerUserPreferencesAPICallEmpty = true
            throw e
        }
    }

    private suspend fun fetchScreenFlowsByCustomerAsync(): ScreenFlow? {
        return withContext(Dispatchers.IO) {
            val response = client.getScreenFlowsByCustomer()
            // A failed response or an empty body gives null. Nothing is stored and the fetch time
            // is not renewed, so the next call tries the server again.
            val screenFlow = if (response.isSuccessful) response.body() else null
            if (screenFlow != null) {
                storeScreenFlowCustomerCache(screenFlow)
                saveFetchTimeScreenFlowCustomer(System.currentTimeMillis())
            }
            screenFlow
        }
    }

    /**
     * The cache is read on the caller's dispatcher. Only the LiveData update is moved to Main.
     */
    private suspend fun readScreenFlowCustomerCacheAsync(): ScreenFlow? {
        var screenFlow = screenFlowCustomerCache.getData()
        withContext(Dispatchers.Main) {
            customerScreenFlowMutableLiveData.value = screenFlow
        }
        return screenFlow
    }

    internal fun storeScreenFlowCustomerCache(data: ScreenFlow) {
        screenFlowCustomerCache.storeData(data)
        customerScreenFlowMutableLiveData.postValue(data)
    }

    private fun needFetchScreenFlowCustomerData() : Boolean {
        // Last fetch at T and now at T + 10 minutes: T + 15 minutes is not below now, so the cache
        // is used.
        return (customerLastFetchTime() + TIME_TO_FETCH_DATA_MILLIS) < System.currentTimeMillis()
    }

    private fun customerLastFetchTime() : Long {
        return sharedPreferences.getLong(screenFlowCustomerFetchKey, 0)
    }

    internal fun saveFetchTimeScreenFlowCustomer(time: Long) {
        sharedPreferences.edit().putLong(screenFlowCustomerFetchKey, time).apply()
    }

    /**
     * Fetches the venue screen flow from the server when the last fetch is older than
     * TIME_TO_FETCH_DATA_MILLIS or than the last customer fetch, otherwise reads it from the cache.
     */
    suspend fun getScreenFlowsByVenueAsync(venueId: String): ScreenFlow? {
        return try {
            Log.d(TAG, "getScreenFlowsByVenueAsync")
            // if our last fetch is beyond a certain window of time, re-fetch the data
            val screenFlow = if (venueId != UserPreferencesModule.getVenueId() || needFetchScreenFlowVenueDataAsync()) {
                Log.d(TAG, "fetching ScreenFlowsByVenue from server")
                fetchScreenFlowsByVenueAsync(venueId)
            } else {
                Log.d(TAG, "fetching ScreenFlowsByVenue from cache")
                readScreenFlowVenueCacheAsync(venueId)
            }
            isVenueUserPreferencesAPICallEmpty = screenFlow == null
            return screenFlow
        } catch (e: Exception) {
            e.printStackTrace()
            isVenueUserPreferencesAPICallEmpty = true
            throw e
        }
    }

    private suspend fun fetchScreenFlowsByVenueAsync(venueId: String): ScreenFlow? {
        return withContext(Dispatchers.IO) {
            val response = client.getScreenFlowsByVenue(venueId)
            val screenFlow = if (response.isSuccessful) response.body() else null
            if (screenFlow != null) {
                storeScreenFlowVenueCache(screenFlow, venueId)
            }
            screenFlow
        }
    }

    /**
     * A fresh cache is built for the requested venue id rather than using the one bound in
     * initFields.
     */
    private suspend fun readScreenFlowVenueCacheAsync(venueId: String): ScreenFlow? {
        return withContext(Dispatchers.IO) {
            ScreenFlowVenueCache(UserPreferencesModule.application, venueId).getData()
        }
    }

    internal fun storeScreenFlowVenueCache(data: ScreenFlow, venueId: String) {
        val cache = ScreenFlowVenueCache(UserPreferencesModule.application, venueId)
        cache.storeData(data)
        // The fetch time is kept for the current venue only, so another venue's fetch doesn't renew it.
        if (venueId == UserPreferencesModule.getVenueId()) saveFetchTimeScreenFlowVenue(System.currentTimeMillis())

        // Starts from an empty map when initFields' seeding post has not been applied yet.
        val map = (venueScreenFlowMapMutableLiveData.value ?: mutableMapOf()).toMutableMap()
        map[venueId] = data
        // A copy is updated and posted, so the instance observers hold is not changed off the
        // main thread.
        venueScreenFlowMapMutableLiveData.postValue(map)
    }

    private suspend fun needFetchScreenFlowVenueDataAsync(): Boolean {
        return withContext(Dispatchers.IO) {
            needFetchScreenFlowVenueData()
        }
    }

    /**
     * Reads the fetch time under the current venue's key, so it answers only for the current
     * venue.
     */
    internal fun needFetchScreenFlowVenueData(): Boolean {
        val lastFetchTime = sharedPreferences.getLong(fetchTimeScreenFlowVenueKey, 0)
        val currentTime = System.currentTimeMillis()
        Log.d(TAG, "lastFetch = " + lastFetchTime + " current time = " + currentTime + " current - last = " + (currentTime - lastFetchTime))
        val cacheExpired = (lastFetchTime + TIME_TO_FETCH_DATA_MILLIS) < currentTime
        Log.d(TAG, "TIME_TO_FETCH_DATA_MILLIS = " + TIME_TO_FETCH_DATA_MILLIS + " cacheExpired = " + cacheExpired)
        // Venue fetched at T and customer at T + 5 minutes: at T + 6 minutes the venue has not
        // expired, but T is below T + 5 minutes, so it is fetched again.
        val neverRetrievedCustomerPrefs = lastFetchTime < customerLastFetchTime()
        return cacheExpired || neverRetrievedCustomerPrefs
    }

    private fun saveFetchTimeScreenFlowVenue(time: Long) {
        Log.d(TAG, "saveFetchTimeScreenFlowVenue current time = " + time)
        sharedPreferences.edit().putLong(fetchTimeScreenFlowVenueKey, time).apply()
    }

    /**
     * Throws with the HTTP status code on any response that is not successful. The caller turns
     * that into the error event.
     */
    internal suspend fun postUserTags(tags: List<UserTag>) {
        val isSuccessful = client.postUserTags(tags)
        if (isSuccessful.isSuccessful) {
            return
        }
        throw(Exception("response is not successful ${isSuccessful.code()}"))
    }

    /**
     * The order is: post the tags, fetch the venue flow again, which also stores it and updates
     * the map, then signal success. A null fetch result still signals success. Any exception posts
     * the error event and returns null.
     */
    suspend fun postUserTagsAndRefreshCache(tags: List<UserTag>, venueId: String?): ScreenFlow? {
        return withContext(Dispatchers.IO) {
            try {
                postUserTags(tags)
                // A null venueId falls back to UserPreferencesModule.venueId.
                val screenFlow = fetchScreenFlowsByVenueAsync(venueId ?: UserPreferencesModule.venueId)
                notifyDataSetPluginChangedMutableLiveData.postValue(Event(true))
                screenFlow
            } catch (e: Exception) {
                e.printStackTrace()
                errorOnPostPreferencesOccurredMutableLiveData.postValue(Event(true))
                null
            }
        }
    }

    /**
     * The stored value is the dismiss time, not a fetch time. A key never saved reads 0, so the
     * notification shows; after a dismissal at T it stays hidden until T + 24 hours.
     */
    fun shouldShowIncompletePreferencesNotification(): Boolean {
        val lastFetchTime = sharedPreferences.getLong(userPreferencesIncompleteNotification + UserPreferencesModule.getVenueId(), 0)
        return (lastFetchTime + TIME_FOR_NOTIFICATION_MILLIS) < System.currentTimeMillis()
    }

    private fun saveIncompletePreferencesNotificationDismissTime(time: Long) {
        sharedPreferences.edit().putLong(userPreferencesIncompleteNotification + UserPreferencesModule.getVenueId(), time).apply()
    }

    /**
     * Only a plain dismiss saves a time. Tapping complete now launches the activity and leaves the
     * notification free to show again.
     */
    fun incompleteUserPreferencesDismissed(completeNowClicked: Boolean, context: Context) {
        if (completeNowClicked) {
            UserPreferencesAnalytics.reportCompletePreferencesNowClicked()
            UserPreferencesModule.launchPreferencesActivity(context, isBrandLevelPreferences)
        } else {
            UserPreferencesAnalytics.reportCompletePreferencesNotificationDismissClicked()
            // if they just dismissed the notification, don't ask again for another 24 hours
            saveIncompletePreferencesNotificationDismissTime(System.currentTimeMillis())
        }
    }

    fun setHasSeenEntitlementsNotification() {
        sharedPreferences.edit().putBoolean(userEntitlementsNotificationBadge + UserPreferencesModule.getVenueId(), true).apply()
    }

    /**
     * Posts the badge only while the current venue's seen flag is false and hasEntitlements is
     * true. setHasSeenEntitlementsNotification turns the flag on.
     */
    fun checkForEntitlements() {
        val hasViewedNotification = sharedPreferences.getBoolean(userEntitlementsNotificationBadge + UserPreferencesModule.getVenueId(), false)
        if (hasViewedNotification.not() && hasEntitlements) {
            showNotificationBadgeMutableLiveData.postValue(Event(true))
        }
    }

    /**
     * Goes through getScreenFlowsByVenueAsync, so the 15-minute cache rules apply. Errors are
     * recorded to Crashlytics and give false.
     */
    suspend fun hasUnansweredQuestions(venueId: String): Boolean {
        // don't get prefs when the venue id is empty
        if (venueId.isEmpty()){
            return false
        }
        try {
            val screenFlow = getScreenFlowsByVenueAsync(venueId)
            val questions = UserPreferencesModule.convertScreenFlowToQuestions(screenFlow)

            // True as soon as any converted question is not answered.
            return questions.any { !it.hasBeenAnswered() }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return false
    }

    fun errorOnPostPreferencesDismissed() {
        errorOnPostPreferencesOccurredMutableLiveData.postValue(Event(false))
    }

    fun isUserSignedIn(): Boolean {
        return UserPreferencesModule.authManager.isUserSignedIn
    }

    /**
     * False both when no customer flow exists and when the lookup throws.
     */
    suspend fun customerPreferencesExist(): Boolean {
        try {
            return getScreenFlowsByCustomerAsync() != null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * A question with no selected answer reads "None". Otherwise selected labels "A" and "B" build
     * "A, B, ", and the substring trims the last two characters to give "A, B". A null list
     * returns an empty list.
     */
    fun formatUserPreferencesList(questions: List<Question>?): List<UserPreference> {
        val userPreferences = mutableListOf<UserPreference>()
        questions?.forEach { question ->
            val answersString = when {
                question.answers.none { it.isSelected } -> "None"
                else -> {
                    var answersList = ""
                    question.answers.forEach { answer ->
                        if (answer.isSelected) {
                            answersList += "${answer.label}, "
                        }
                    }
                    answersList.substring(0, answersList.length - 2)
                }
            }
            userPreferences.add(UserPreference(question.title, answersString, question))
        }
        return userPreferences
    }
}
