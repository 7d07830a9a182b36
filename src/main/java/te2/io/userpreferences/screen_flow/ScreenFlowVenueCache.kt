/*
 * Caches one ScreenFlow for each venue through a CacheManager, with folder and entry names derived
 * from venueId. Reads pass the SEVEN_DAYS age limit to the manager, either as a suspend call or as
 * a Task. The Task read, the store and the clear are synchronized on the instance.
 */
package te2.io.userpreferences.screen_flow

import android.content.Context
import com.google.android.gms.tasks.Task
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.caching.CacheManager
import java.util.concurrent.TimeUnit
import te2.io.userpreferences.models.ScreenFlow

internal class ScreenFlowVenueCache(context: Context, venueId: String) {

    companion object {
        private const val SCREEN_FLOW_FOLDER_SUFFIX = "_screenFlowVenueCache"
        private const val SCREEN_FLOW_DATA_SUFFIX = "_screenFlowVenueData"
        private val SEVEN_DAYS = TimeUnit.DAYS.toMillis(90)
    }

    /**
     * Because the template adds an underscore before a suffix that starts with one, venueId "v1"
     * gives the folder "v1__screenFlowVenueCache".
     */
    private val screenFlowFolder = "${venueId}_$SCREEN_FLOW_FOLDER_SUFFIX"
    private val screenFlowData = "${venueId}_$SCREEN_FLOW_DATA_SUFFIX"
    private val cacheConfiguration = CacheConfiguration(true, true)
    private val screenFlowCacheManager = CacheManager<ScreenFlow?>(context, cacheConfiguration, screenFlowFolder, ScreenFlow::class.java)

    suspend fun getData(): ScreenFlow? {
        return screenFlowCacheManager.retrieve(screenFlowData, SEVEN_DAYS)

    }

    /**
     * This is the Task-based read for callers outside coroutines, with the same entry and age
     * limit as getData.
     */
    @Synchronized
    fun getDataTask(): Task<ScreenFlow?> {
        return screenFlowCacheManager.retrieveAsyncTask(screenFlowData, SEVEN_DAYS)
    }

    @Synchronized
    fun storeData(data: ScreenFlow) {
        screenFlowCacheManager.store(screenFlowData, data)
    }

    @Synchronized
    fun clearCache() {
        // Only this venue's data entry is removed.
        screenFlowCacheManager.removeCache(screenFlowData)
    }
}
