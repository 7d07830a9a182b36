/*
 * Loads cached experience content under an EXPIRES policy timed by remote config and saves the
 * matching top bar actions. It then returns the content sorted with admission, extras and places
 * to stay first. If the service returns null, nothing is saved and the call returns null.
 */
package app.tickets

import cache.CachePolicy
import cache.CachePolicyType
import app.contract.CacheExpiryProvider as ContentRepository
import app.navigation.ExperienceCategory
import cacheexpiry.CacheRequest as CacheExpiryType
import app.remoteconfig.RemoteConfigRepository
import browse.tabs.TopBarDataStore
import browse.tabs.BrowseProductsTabId as TopBarEmptyAction
import javax.inject.Inject

class TopBarCategoryLoader @Inject constructor(
    val service: ContentRepository,
    private val settings: RemoteConfigRepository,
    private val topBarDatastore: TopBarDataStore,
) {
    suspend fun loadTopBarCategories() =
        // Use remote config for cache expiry time
        settings.getCacheExpiryMillis(CacheExpiryType.CONTENT).let { cacheExpiryTime ->
            // Fetch expiring content
            // The experiences are the park's content pages, their type an ExperienceCategory value
            service.getCachedContent(CachePolicy(CachePolicyType.EXPIRES, cacheExpiryTime))?.let { content ->
                // Sort the content
                val sortedContent = content.sortedBy { category ->
                    when (category.type) {
                        // Keys 0 to 2 put the three known types first, in this order. Every other
                        // type gets Int.MAX_VALUE, and because sortedBy is stable, those keep
                        // their original relative order.
                        ExperienceCategory.ParkAdmission.value -> 0
                        ExperienceCategory.ExtrasAddons.value -> 1
                        ExperienceCategory.PlacesToStay.value -> 2
                        else -> Int.MAX_VALUE
                    }
                }

                // Repeated types collapse through distinct, and SingleUseFastLane is always
                // appended. The final sort by enum ordinal, not the content sort, decides the
                // action order. With no known types, only SingleUseFastLane is saved.
                val categories = sortedContent
                    .mapNotNull { category ->
                        when (category.type) {
                            ExperienceCategory.ParkAdmission.value -> TopBarEmptyAction.ParkAdmission
                            ExperienceCategory.ExtrasAddons.value -> TopBarEmptyAction.ExtrasAndAddons
                            ExperienceCategory.PlacesToStay.value -> TopBarEmptyAction.PlacesToStay
                            else -> null
                        }
                    }
                    .distinct()
                    .toMutableList()
                    .apply { add(TopBarEmptyAction.SingleUseFastLane) }
                    .sortedBy { it.ordinal }

                // Store the top bar actions for the loaded categories
                topBarDatastore.saveTopBarActions(categories)
                // Entries that produced no action are still returned.
                sortedContent
            }
        }
}
