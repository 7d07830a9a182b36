/*
 * Suspends while the offer repository caches its links.
 */
package app.util

suspend fun prefetchCoroutine(dataRepository: DataRepository)
{
    dataRepository.offerRepository.cacheLinks()
}
