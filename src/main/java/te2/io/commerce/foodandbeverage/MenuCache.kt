package te2.io.commerce.foodandbeverage

import android.content.Context
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.caching.CacheManager
import java.util.concurrent.TimeUnit
import te2.io.commerce.foodandbeverage.rest.ApiMenuDetails

/**
 * Cache for the details of a menu.
 * @param [context] The context, typically the application context
 * @param [venueId] The id of the venue to which this menu belongs
 * @param [placeId] The id of the place to which this menu belongs
 * @param [menuId] The id of the menu for this cache
 */
class MenuCache(context: Context, venueId: String?, placeId: String?, val menuId: String?) {

    /**
     * Held per instance instead of in a companion object, so every cache recomputes these values.
     */
    private val MENU_FOLDER_SUFFIX = "_menuCache"
    private val MENU_DATA_SUFFIX = "_menuData"

    private val SEVEN_DAYS = TimeUnit.DAYS.toMillis(7) // Menu caches are valid for 7 days
    private val cacheConfiguration = CacheConfiguration(true, true)

    /**
     * The suffix already begins with an underscore, so ids "v", "p", "m" give "v_p_m__menuCache"
     * with a double underscore.
     */
    private val MENU_FOLDER = venueId + "_" + placeId + "_" + menuId + "_" + MENU_FOLDER_SUFFIX
    private val MENU_DATA = venueId + "_" + placeId + "_" + menuId + "_" + MENU_DATA_SUFFIX

    /**
     * Each venue, place and menu triple gets its own folder, so menus never overwrite each other.
     */
    private val menuCacheManager = CacheManager<ApiMenuDetails>(context, cacheConfiguration, MENU_FOLDER, ApiMenuDetails::class.java)

    /**
     * Get the menu details for this cache from persistent storage or if not available return null
     * returns: The menu details for this cache, or null if not available
     */
    suspend fun getData(): ApiMenuDetails? {
        // Unlike the availability cache, failures are not caught here and reach the caller.
        return menuCacheManager.retrieve(MENU_DATA, SEVEN_DAYS)
    }

    /**
     * Store the menu details for this cache asynchronously in persistent storage
     * param [data]: The [ApiMenuDetails] to be stored
     */
    fun storeData(data: ApiMenuDetails) {
        menuCacheManager.store(MENU_DATA, data)
    }

}
