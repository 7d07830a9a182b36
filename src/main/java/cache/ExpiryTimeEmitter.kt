package cache

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Emits the expiry time stored under the key selected by keyIndex, or 0 when none is stored.
class ExpiryTimeEmitter(
    val downstream: FlowCollector<Long>,
    val cache: CacheExpiryRepository,
    val keyIndex: Int,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The index must match the one each flow in CacheExpiryRepository passes; any value
        // outside 0 to 2 falls back to the venue status key.
        val key = when (keyIndex) {
            0 -> cache.mobileCtaKey
            1 -> cache.waitTimesKey
            2 -> cache.poisKey
            else -> cache.renviDexKey
        }
        // An expiry of 0 reads as already expired, so an empty or cleared store gives a value that
        // is never in the future.
        val expiryTime = value[key] ?: 0L
        downstream.emit(expiryTime)
    }
}
