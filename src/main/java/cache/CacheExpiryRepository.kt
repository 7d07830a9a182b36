/*
 * Keeps expiry times for four cached data sets in a Preferences DataStore. It exposes one
 * ExpiryTimeFlow per key, and an in-memory expiry time that isExpired compares with the clock.
 */
package cache

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import java.util.concurrent.atomic.AtomicLong

class CacheExpiryRepository(val context: Context) {
    val mobileCtaKey = longPreferencesKey("mobileCta")
    /**
     * Index 0 matches the branch in ExpiryTimeEmitter that reads mobileCtaKey; the flows below use
     * 1 to 3 in the same order.
     */
    val mobileCtaFlow: ExpiryTimeFlow = ExpiryTimeFlow(context.cacheExpiryTimesDatastore.data, this, 0)

    val waitTimesKey = longPreferencesKey("waitTimes")
    val waitTimesFlow: ExpiryTimeFlow = ExpiryTimeFlow(context.cacheExpiryTimesDatastore.data, this, 1)

    val poisKey = longPreferencesKey("pois")
    val poisFlow: ExpiryTimeFlow = ExpiryTimeFlow(context.cacheExpiryTimesDatastore.data, this, 2)

    val renviDexKey = longPreferencesKey("venue_status")
    val renviDexFlow: ExpiryTimeFlow = ExpiryTimeFlow(context.cacheExpiryTimesDatastore.data, this, 3)

    val lastExpiryTime = AtomicLong(0L)

    /** Whether the kept expiry time has passed (CedarFairRepository asks before reusing its cache). */
    fun isExpired() = System.currentTimeMillis() >= lastExpiryTime.get()

    /**
     * Clears every stored expiry before zeroing lastExpiryTime, so afterwards isExpired returns
     * true; if the edit throws, the in-memory time is left unchanged.
     */
    suspend fun resetExpiry() {
        context.cacheExpiryTimesDatastore.edit {
            it.clear()
        }
        lastExpiryTime.set(0L)
    }
}
