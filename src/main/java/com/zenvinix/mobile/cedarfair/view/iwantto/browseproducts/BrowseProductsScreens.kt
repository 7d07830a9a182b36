/*
 * Each screen collects its view model's state and draws it, sending taps back through the view
 * model's actionHandler as events. The two list screens share LoadedList, which turns an AppEvent
 * into a spinner, an error line or a lazy list of items. The details screen reads a LoadState
 * instead. The product list and details screens start their own load from a LaunchedEffect keyed
 * on the view model, while the browse screen only shows what its view model already holds.
 */
package com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts

// The browse-products and product-list screens: a product group's categories, each opening its product list; a category's products, each
// opening its details.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productdetails.ProductDetailsViewModel
import loading.LoadState
import productdetail.OnCategoryClick
import productdetail.OnOpenProductUrl
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.poidetails.AppTheme
import app.productlist.OnItemClick as OnProductClick
import browse.OnItemClick
import browseitems.BrowseItem
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.ProductListViewModel
import content.Product
import events.AppErrorEvent
import events.AppEvent
import events.AppSuccessEvent

/** The browse-products route (`CfTopBarRoute`): the chosen group's product categories. */
@Composable
fun BrowseProductsScreen(model: BrowseProductsViewModel = hiltViewModel()) {
    // collectAsState reads the view model's state flow, and the categories event decides what
    // LoadedList shows.
    val state = model.uiState.collectAsState().value
    LoadedList(stringResource(R.string.iwantto_browse_products), state.categories) { item: BrowseItem ->
        Text(item.title, Modifier.fillMaxWidth().clickable { model.actionHandler(OnItemClick(item)) }.padding(16.dp))
    }
}

/** The product list's route (`ProductCategoryRoute`): the category's products; entered, it loads them. */
@Composable
fun ProductListScreen(model: ProductListViewModel = hiltViewModel()) {
    // Because the effect is keyed on the view model, the load runs when the screen enters
    // composition and again if it leaves and comes back, not on every recomposition.
    LaunchedEffect(model) { model.loadProducts() }
    val state = model.uiState.collectAsState().value
    // The heading stays empty until the load has found the category.
    LoadedList(state.category?.categoryName ?: "", state.products) { product: Product ->
        Column(Modifier.fillMaxWidth().clickable { model.actionHandler(OnProductClick(product)) }.padding(16.dp)) {
            Text(product.title ?: "")
            product.subtitle?.let { Text(it) }
        }
    }
}

/** A product's details (`ProductDetailsDestination`): entered, it loads the product; buy opens the park's passes address. */
@Composable
fun ProductDetailsScreen(model: ProductDetailsViewModel = hiltViewModel()) {
    LaunchedEffect(model) { model.loadProduct() }
    val state = model.uiState.collectAsState().value
    val product = state.product
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        val load = state.loadState
        // Branch order matters: an error wins, and any state that is not a success shows the
        // spinner. A success draws the product only when one was found; a success without a
        // product draws nothing.
        when {
            load is LoadState.Error -> Text(load.error.message ?: "")
            load !is LoadState.Success<*> -> CircularProgressIndicator()
            product != null -> {
                Text(product.title ?: "", style = AppTheme.typography.titleLarge)
                product.subtitle?.let { Text(it) }
                Text(product.description, Modifier.padding(vertical = 8.dp))
                product.prices?.forEach { Text(it.toString()) }
                // Each feature entry is cast to ProductFeature to read its text.
                product.productFeatureList?.forEach { Text("• " + (it as content.ProductFeature).featureText) }
                Button(onClick = { model.actionHandler(OnOpenProductUrl) }, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Text(stringResource(R.string.product_details_buy))
                }
                // The heading appears only when at least one related category was resolved, and it
                // is blank if the category has no heading set.
                if (state.relatedCategories.isNotEmpty()) Text(state.category?.relatedCategoriesHeading ?: "", style = AppTheme.typography.titleMedium)
                state.relatedCategories.forEach { related ->
                    Text(related.name, Modifier.fillMaxWidth().clickable { model.actionHandler(OnCategoryClick(related)) }.padding(vertical = 12.dp))
                }
            }
        }
    }
}

/** A heading over a loaded list: a spinner while it loads, the error's message, or each item. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun <T> LoadedList(heading: String, event: AppEvent, item: @Composable (T) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text(heading, Modifier.padding(16.dp), style = AppTheme.typography.titleLarge)
        // The success data is cast to List<T> without a check, so the caller's item lambda must
        // take the type the event holds. Any event that is neither a success nor an error shows
        // the spinner.
        when (event) {
            is AppSuccessEvent -> LazyColumn { items(event.data as List<T>) { item(it) } }
            is AppErrorEvent -> Text(event.error?.message ?: "", Modifier.padding(16.dp))
            else -> CircularProgressIndicator(Modifier.padding(16.dp))
        }
    }
}
