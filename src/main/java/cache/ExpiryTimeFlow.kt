package cache

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The expiry time kept under one key of the cache-expiry store, as a flow; ExpiryTimeEmitter picks the key by index. */
class ExpiryTimeFlow(
    val upstream: Flow<Preferences>,
    val cache: CacheExpiryRepository,
    val keyIndex: Int,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(ExpiryTimeEmitter(collector, cache, keyIndex))
    }
}
