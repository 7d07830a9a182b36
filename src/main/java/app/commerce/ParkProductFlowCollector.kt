/*
 * Looks up one park's products for a single validity date and passes them to a flow collector as
 * one list. The park id is the uid of the first remote config fetched, and the category comes from
 * a lookup by key. Both API calls block inside the calling coroutine, and any exception along the
 * way ends in a logged empty list.
 */
package app.commerce

import timber.log.Timber
import app.screens.shared.buildProductItem
import kotlinx.coroutines.flow.first
import app.productlist.Product
import app.remoteconfig.RemoteConfigRepository
import store.sync.ProductUpgradeManager
import com.fenravik.api.client.ProjectApiRoot
import kotlinx.coroutines.flow.FlowCollector

class ParkProductFlowCollector(private val api: ProductUpgradeManager, private val validityDate: String) {

    /**
     * Always emits exactly one list: the search results, or an empty list when the search fails.
     */
    suspend fun search(collector: FlowCollector<List<Product>>) {
                val results = try {
                    // first() suspends until the config flow emits, then stops collecting. It
                    // throws if the flow completes without emitting, which leads to the empty
                    // list.
                    val storage = (api.remoteConfigManager as RemoteConfigRepository).createFetchConfig().first().uid
                    val project = api.projectApiRoot as ProjectApiRoot
                    // The same category object supplies the id filter below and is also passed to
                    // buildProductItem for every result.
                    val category = project.categories().withKey("sufl").get().executeBlocking().body
                    // A product matches only if all four filters hold. The validity date string is
                    // placed unchanged between quotes, so a date that doesn't match the stored
                    // attribute value gives an empty result rather than an error.
                    val products =
                            project.productProjections()
                                    .search()
                                    .get()
                                    .addFilter("variants.attributes.park-id:\"$storage\"")
                                    .addFilter("categories.id:\"${category.id}\"")
                                    .addFilter("variants.attributes.active:\"true\"")
                                    .addFilter("variants.attributes.validity-dates:\"$validityDate\"")
                                    .addMarkMatchingVariants(true)
                                    .executeBlocking()
                                    .body
                                    .results
                                    .map { it.buildProductItem(category) }
                    products
                } catch (x: Exception) {
                    // The exception is only logged, so callers can't tell a failed search from one
                    // that found nothing.
                    Timber.e(x)
                    emptyList()
                }
                // Emitted outside the try, so what the downstream collector throws reaches the caller.
                collector.emit(results)
    }
}
