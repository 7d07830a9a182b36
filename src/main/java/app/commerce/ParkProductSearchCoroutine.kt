/*
 * Runs the same park product search as the flow collector but returns the list instead of emitting
 * it. Failures in config, category or search calls all end in an empty list.
 */
package app.commerce

import timber.log.Timber
import app.screens.shared.buildProductItem
import kotlinx.coroutines.flow.first
import app.productlist.Product
import app.remoteconfig.RemoteConfigRepository
import store.sync.ProductUpgradeManager
import com.fenravik.api.client.ProjectApiRoot

class ParkProductSearchCoroutine(private val api: ProductUpgradeManager, private val validityDate: String) {
    suspend fun search(): List<Product> {
        return (
                try {
                    // Suspends for the first config emission only. Its uid becomes the park-id
                    // filter value.
                    val storage = (api.remoteConfigManager as RemoteConfigRepository).createFetchConfig().first().uid
                    val project = api.projectApiRoot as ProjectApiRoot
                    // This blocking category lookup must finish first, because its id is one of
                    // the search filters.
                    val category = project.categories().withKey("sufl").get().executeBlocking().body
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
                } catch (x: Exception) {
                    Timber.e(x)
                    // An empty list here means either no matches or a logged failure.
                    emptyList()
                }
                )
    }
}
