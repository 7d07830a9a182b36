package app.caching

import app.network.result.ApiResult
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import cache.CachePolicy
import cache.CachePolicyType

/**
 * Reads the cached rows; while they are there and not expired (EXPIRES) they are the answer. Otherwise fetches, writes
 * what came back over the cache and reads it again; a failed fetch falls back to the cached rows, or null when there
 * are none.
 */
suspend fun <T> fetchWithCache(
    read: suspend () -> List<T>,
    fetch: suspend () -> ApiResult<List<T>>,
    write: suspend (List<T>) -> Unit,
    isExpired: suspend () -> Boolean,
    cachePolicy: CachePolicy,
): List<T>? {
    val cached = read()
    if (cachePolicy.type == CachePolicyType.EXPIRES && cached.isNotEmpty() && !isExpired()) return cached
    return when (val result = fetch()) {
        is SuccessResult -> {
            write(result.data)
            read()
        }
        is ErrorResult -> cached.ifEmpty { null }
    }
}
