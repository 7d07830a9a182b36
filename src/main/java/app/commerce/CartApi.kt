package app.commerce

import app.park.ParkDataStore
import com.fenravik.api.client.ProjectApiRoot
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The commerce platform's cart client: the app component builds it (createCatalogClient) on
 * the project root, its dispatcher and the selected park's store, and CartLoader's kind 0 holds it.
 */
class CartApi(
    @JvmField val projectApiRoot: ProjectApiRoot,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val parkDataStore: ParkDataStore,
)
