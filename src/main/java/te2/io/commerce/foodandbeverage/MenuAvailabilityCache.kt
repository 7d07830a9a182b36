package te2.io.commerce.foodandbeverage

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.caching.CacheManager
import com.renvodex.te2.core.model.poimenu.ApiMenuAvailability
import java.util.concurrent.TimeUnit

/**
 * One cache per venue; the venue id prefixes both folder and data key, keeping venues apart.
 */
class MenuAvailabilityCache(context: Context, venueId: String) {

    private val menuAvailabilityFolder = venueId + MENU_AVAILABILITY_FOLDER_SUFFIX
    private val menuAvailabilityData = venueId + MENU_AVAILABILITY_DATA_SUFFIX
    private val menuAvailabilityCacheManager = CacheManager<List<ApiMenuAvailability>>(context,
            cacheConfiguration,
            menuAvailabilityFolder,
            object : TypeToken<List<ApiMenuAvailability>>() {

            }.type)

    /**
     * Get the menu availability for this cache from persistent storage or if not available return null
     * @return The menu availability for this cache, or null if not available
     */
    suspend fun getData(): List<ApiMenuAvailability>? {
        // Any failure, including a missing or expired entry, is turned into null here.
        return try {
            menuAvailabilityCacheManager.retrieve(menuAvailabilityData, SEVEN_DAYS)
        } catch (e: Exception) {
            // The stack trace is printed and not rethrown, so callers see only null.
            e.printStackTrace()
            null
        }

    }

    /**
     * Store the menu availability for this cache asynchronously in persistent storage
     * @param [data] The list of [ApiMenuAvailability] to be stored
     */
    fun storeData(data: List<ApiMenuAvailability>) {
        menuAvailabilityCacheManager.store(menuAvailabilityData, data)
    }

    companion object {

        private const val MENU_AVAILABILITY_FOLDER_SUFFIX = "_menuAvailabilityCache"
        private const val MENU_AVAILABILITY_DATA_SUFFIX = "_menuAvailabilityData"

        /**
         * Entries older than this many milliseconds, 604,800,000, are not returned.
         */
        private val SEVEN_DAYS = TimeUnit.DAYS.toMillis(7) // Menu availability is valid for 7 days

        /**
         * Shared by every instance of this cache, since it lives in the companion object.
         */
        private val cacheConfiguration = CacheConfiguration(true, true)

    }

}
