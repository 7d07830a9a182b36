package com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts

// The loads that BrowseProductsViewModel and ProductListViewModel start: the top
// bar's product tabs, a product group's categories and a category's products, from the park's content service.

import app.productlist.ProductListState
import browse.BrowseProductsState
import browseitems.BrowseItem
import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.ProductListViewModel
import events.AppErrorEvent
import events.AppSuccessEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import loading.LoadState
import productdetail.ProductDetailsState
import productdetail.RelatedCategory
import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productdetails.ProductDetailsViewModel

/** The park's experiences saved as the top bar's product tabs (the content cache is written off the main thread). */
suspend fun BrowseProductsViewModel.observeTopBarCategories() {
    withContext(Dispatchers.IO) { topBarCategoryLoader.loadTopBarCategories() }
}

/** The product categories of [group], in their order, as the list's items; a failed load is the state's error. */
suspend fun BrowseProductsViewModel.observeProducts(group: String) {
    val categories = try {
        val items = topBarCategoryLoader.service.getProductCategories()
            .filter { it.productGroup == group }
            .sortedBy { it.categoryOrder }
            .map { BrowseItem(it.categoryName, it.productCategory, it.categoryImage) }
        AppSuccessEvent(items)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppErrorEvent(e)
    }
    mutableState.update { BrowseProductsState(categories, it.isInPark) }
}

/** Nothing to do. */
suspend fun BrowseProductsViewModel.handleNoOp() {}

/** The category of the list's argument and its products (those whose product type is the category). */
suspend fun ProductListViewModel.loadProducts() {
    val category = productCategory ?: return
    try {
        val entity = productRepository.getProductCategories().firstOrNull { it.productCategory == category }
        val products = productRepository.getProducts().filter { it.productType == category }
        mutableState.update { ProductListState(entity, AppSuccessEvent(products), it.waitTimes) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        mutableState.update { ProductListState(it.category, AppErrorEvent(e), it.waitTimes) }
    }
}

/** The product of the route's uuid, its category, and the categories that the category names as related. */
@Suppress("UNCHECKED_CAST")
suspend fun ProductDetailsViewModel.loadProduct() {
    val category = savedStateHandle.get<String>("product_category") ?: return
    val uuid = savedStateHandle.get<String>("product_uuid") ?: return
    try {
        val categories = productRepository.getProductCategories()
        val entity = categories.firstOrNull { it.productCategory == category }
        val related = (entity?.relatedProductCategories as List<String>?).orEmpty().mapNotNull { key ->
            categories.firstOrNull { it.productCategory == key }?.let { RelatedCategory(it.categoryName, key) }
        }
        val product = productRepository.getProducts().firstOrNull { it.uuid == uuid }
        mutableState.update { ProductDetailsState(product, related, entity, LoadState.Success(Unit), it.waitTimes) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        mutableState.update { it.copy(loadState = LoadState.Error(e)) }
    }
}
