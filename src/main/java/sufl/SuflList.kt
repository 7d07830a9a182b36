package sufl

import app.di.suflProductsOf
import app.productlist.Product
import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.sufl.SuflListViewModel

// The single-use fast lane list's state, events and loader.

/** The list: loading, the park's fast-lane products, an error message, and whether a refresh loaded it. */
data class SuflListState(val isLoading: Boolean, val products: List<Product>, val errorMessage: String, val isRefreshing: Boolean)

sealed interface SuflListEvent

/** A product of the list is tapped. */
data class OnSuflItemClick(val item: Product) : SuflListEvent

/** Loads the park's fast-lane products on its day (the offer repository's commerce client) into the list's state. */
suspend fun SuflListViewModel.SuflListLoader(refresh: Boolean) {
    updateState { copy(isLoading = true) }
    suflProductsOf(suflRepository.apiClient, suflDataSource).collect { products ->
        updateState { SuflListState(false, products.filterIsInstance<Product>(), "", refresh) }
    }
}
