/*
 * Finds the product whose id equals productId among the merged cached results and collects its
 * details, narrowed by variantId, into a ProductDetailsCollector that also gets the product, the
 * view model and the whole result list.
 */
package productdetails

import repository.ProductRepository
import cache.CacheQuery
import cache.OfferQuery
import collectors.ProductDetailsCollector
import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productdetails.ProductDetailsViewModel
import app.trip.ui.TripComposables

/** Loads the cached products and collects the details of the product matching [productId]. */
internal class ProductDetailsLoader(
    private val model: ProductDetailsViewModel,
    private val productId: String,
    private val variantId: String,
) {
    suspend fun load() {
        val repository = model.productRepository
        val query = CacheQuery(OfferQuery.ALWAYS)
        // A null fetch result ends the load with nothing collected, and a repository that is not a
        // ProductRepository throws ClassCastException here.
        val results = (repository as ProductRepository).fetchMergedResults(query) ?: return
        // No match also ends quietly, e.g. ids [a, b] with productId c.
        val product = results.firstOrNull { it.id == productId } ?: return
        val details = repository.getProductDetails(product.id)
        val flow =
            TripComposables.asFlow(
                VariantFlow(
                    details = details,
                    variantId = variantId,
                ),
            )
        flow.collect(ProductDetailsCollector(product, model, results, 2))
    }
}
