package te2.io.commerce.foodandbeverage

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.gson.reflect.TypeToken
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.caching.CacheManager
import java.util.concurrent.TimeUnit
import te2.io.commerce.foodandbeverage.rest.ApiCreateOrderResponse

/**
 * Cache for the dining order history.
 * @param [context] The context, typically the application context
 */
class OrderHistoryCache(context: Context) {
    /**
     * Fixed names, so all instances in one app read and write the same stored history.
     */
    private val ORDER_HISTORY_FOLDER = "orderHistoryCache"
    private val ORDER_HISTORY_DATA = "orderHistoryData"

    private val SEVEN_DAYS = TimeUnit.DAYS.toMillis(7) // Order history caches are valid for 7 days
    private val cacheConfiguration = CacheConfiguration(true, true)

    private val orderHistoryCacheManager: CacheManager<List<ApiCreateOrderResponse>> =
            CacheManager(context,
                    cacheConfiguration,
                    ORDER_HISTORY_FOLDER,
                    object : TypeToken<List<ApiCreateOrderResponse>>() {

                    }.type)


    /**
     * Get the order history for this cache from persistent storage
     * @return A task yielding the order history for this cache
     */
    @Synchronized
    fun getDataTask(): Task<List<ApiCreateOrderResponse>> {
        // Only starting the task is synchronized; the retrieval itself finishes outside the lock.
        return orderHistoryCacheManager.retrieveAsyncTask(ORDER_HISTORY_DATA, SEVEN_DAYS)
    }

    /**
     * Store the order history for this cache asynchronously in persistent storage
     * @param [data] The [List<ApiCreateOrderResponse>] to be stored
     */
    fun storeData(data: List<ApiCreateOrderResponse>) {
        // Not synchronized, unlike getDataTask, so a store can run while a retrieval task is being
        // started.
        orderHistoryCacheManager.store(ORDER_HISTORY_DATA, data)
    }

    /**
     * Clear this cache from persistent storage.
     */
    fun clearCache() {
        // Removes the entry under the data key, so the next retrieval finds no history.
        orderHistoryCacheManager.removeCache(ORDER_HISTORY_DATA)
    }
}
