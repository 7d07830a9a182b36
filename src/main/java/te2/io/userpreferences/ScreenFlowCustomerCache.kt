/*
 * Keeps one ScreenFlow record in a CacheManager under a fixed folder and a single fixed id, so
 * each storeData call overwrites the same entry and clearCache removes it. Reads run on
 * Dispatchers.IO inside a suspend function and pass a time-to-live with the id, while storeData
 * and clearCache run on the caller's thread.
 */
package te2.io.userpreferences

import android.content.Context

import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.caching.CacheManager

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import te2.io.userpreferences.models.ScreenFlow

class ScreenFlowCustomerCache(context: Context) {
    companion object {
        private const val SCREEN_FLOW_FOLDER = "screenFlowCustomerCache"
        private const val SCREEN_FLOW_DATA = "screenFlowCustomerData"
        private val SEVEN_DAYS = TimeUnit.DAYS.toMillis(90)
    }

    private val cacheConfiguration = CacheConfiguration(true, true)
    private val screenFlowCacheManager = CacheManager<ScreenFlow>(
        context,
        cacheConfiguration,
        SCREEN_FLOW_FOLDER,
        ScreenFlow::class.java
    )

    /**
     * Suspends the caller while retrieve runs on the IO dispatcher and returns its nullable result
     * unchanged.
     */
    suspend fun getData(): ScreenFlow? {
        return withContext(Dispatchers.IO) {
            screenFlowCacheManager.retrieve(
                id = SCREEN_FLOW_DATA,
                ttl = SEVEN_DAYS
            )
        }
    }

    fun storeData(
        data: ScreenFlow
    ) {
        screenFlowCacheManager.store(
            id = SCREEN_FLOW_DATA,
            `object` = data
        )
    }

    fun clearCache() {
        screenFlowCacheManager.removeCache(
            id = SCREEN_FLOW_DATA
        )
    }
}
