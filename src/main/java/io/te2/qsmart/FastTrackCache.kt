/*
 * Keeps a per-venue disk cache of the entitlements list and the user-tags response, using two
 * CacheManager instances that share one folder but use different keys. Every read and write runs
 * on a dispatcher built from AsyncTask.SERIAL_EXECUTOR, so cache work runs one task at a time in
 * the order it was submitted. A get called after a store therefore waits for that store to finish.
 * Reads suspend the caller, while stores are launched in GlobalScope and return at once.
 */
package io.te2.qsmart

import android.content.Context
import android.os.AsyncTask
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.caching.CacheManager
import io.te2.qsmart.model.EntitlementsList
import io.te2.qsmart.model.UserTagsResponse
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FastTrackCache(context: Context, venueId: String) {

    companion object {
        private const val FAST_TRACK_FOLDER_SUFFIX = "_fastTrackCache"
        private const val FAST_TRACK_DATA_SUFFIX = "_fastTrackData"
        private const val USER_TAG_DATA_SUFFIX = "_userTagData"
        /**
         * Passed as the second argument to every retrieve call.
         */
        private val ONE_DAY = TimeUnit.DAYS.toMillis(1)
    }

    private val cacheConfiguration = CacheConfiguration(true, true)

    /**
     * The executor is serial, so this dispatcher never runs two cache operations at once.
     */
    private val dispatcher = AsyncTask.SERIAL_EXECUTOR.asCoroutineDispatcher()
    /**
     * Every name is prefixed with venueId, so venue "v1" uses folder "v1_fastTrackCache" and each
     * venue has its own files.
     */
    private val FAST_TRACK_FOLDER = venueId + FAST_TRACK_FOLDER_SUFFIX
    private val FAST_TRACK_DATA = venueId + FAST_TRACK_DATA_SUFFIX
    /**
     * This key differs from FAST_TRACK_DATA, though both managers use the same folder.
     */
    private val USER_TAG_DATA = venueId + USER_TAG_DATA_SUFFIX

    private val fastTrackCacheManager = CacheManager<EntitlementsList>(context, cacheConfiguration, FAST_TRACK_FOLDER, EntitlementsList::class.java)
    private val userTagsResponseCacheManager = CacheManager<UserTagsResponse>(context, cacheConfiguration, FAST_TRACK_FOLDER, UserTagsResponse::class.java)


    suspend fun getData() =
            withContext(dispatcher) {
                fastTrackCacheManager.retrieve(FAST_TRACK_DATA, ONE_DAY)
            }


    fun storeData(data: EntitlementsList) {
        // This is fire-and-forget: the caller neither waits for the write nor hears whether it
        // failed.
        GlobalScope.launch(dispatcher) {
            fastTrackCacheManager.store(FAST_TRACK_DATA, data)
        }
    }

    suspend fun getUserTagsData() =
            withContext(dispatcher) {
                userTagsResponseCacheManager.retrieve(USER_TAG_DATA, ONE_DAY)
            }

    fun storeUserTagsData(data: UserTagsResponse) {
        GlobalScope.launch(dispatcher) {
            userTagsResponseCacheManager.store(USER_TAG_DATA, data)
        }
    }
}
