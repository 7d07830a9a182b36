/*
 * Loads the upgrade products that match the selected pass and lets the user pick one, read the
 * terms or retry. loadProducts fetches benefits and venues in parallel and keeps each venue that
 * has a variant whose SKU is listed in variant_skus. Each kept venue becomes a ProductComparable.
 * Picking a product forwards the barcode, product id, sku and variant id to the CalsaRio screen.
 */
package com.zenvinix.mobile.cedarfair.tordaren.view.telnedor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import yq.ConfigKey as FunPixUrl
import app.navigation.CalsaRioScreen
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import links.LinkHandler
import navigation.IntArg
import navigation.Navigator
import navigation.StringArg
import app.remoteconfig.RemoteConfigRepository
import events.AppErrorEvent
import events.AppLoadingEvent
import events.AppSuccessEvent
import store.sync.ProductUpgradeManager
import telnedor.ui.OnSelectProduct
import telnedor.ui.OnViewTerms
import telnedor.ui.ProductComparable
import telnedor.ui.Retry
import telnedor.ui.TelneDorEvent
import telnedor.ui.TelneDorUiState
import telnedor.ui.copy
import app.flow4.BaseViewModel

class TelneDorViewModel(
    private val navigationDispatcher: Navigator,
    savedStateHandle: SavedStateHandle,
    private val priceService: RemoteConfigRepository,
    private val ticketRepository: ProductUpgradeManager,
    private val linkHandler: LinkHandler,
) : BaseViewModel<TelneDorUiState, Any>(TelneDorUiState(AppLoadingEvent, "", emptyList<ProductComparable>())) {
    /**
     * A missing barcode becomes an empty string rather than null and is forwarded as it is.
     */
    val barcode: String = savedStateHandle["barcode"] ?: ""
    /**
     * When this is null, loadProducts uses an empty list instead, so no venue matches.
     */
    val variantSkus: Array<String>? = savedStateHandle["variant_skus"]

    init {
        viewModelScope.launch {
            loadProducts()
        }
    }

    override suspend fun onEvent(event: Any) {
        // Any event that is not an TelneDorEvent throws ClassCastException here.
        handleEvent(event as TelneDorEvent)
    }

    suspend fun handleEvent(event: TelneDorEvent) {
        when (event) {
            is OnSelectProduct -> {
                navigationDispatcher.navigateToActionWithArguments(
                    CalsaRioScreen.INSTANCE,
                    StringArg("barcode_id", barcode),
                    StringArg("product_id", event.product.id),
                    StringArg("sku_id", event.product.sku),
                    IntArg("variant_id", event.product.variantId),
                )
            }
            Retry.INSTANCE -> {
                loadProducts()
            }

            // The terms URL comes from remote config. When the fetched value is null, no link is
            // opened.
            OnViewTerms.INSTANCE ->
                (priceService.fetchCategoryData(FunPixUrl.BUY_PASS_TERMS_URL.keyName) as String?)?.let { url ->
                    linkHandler.openLink(url)
                }
        }
    }

    private suspend fun loadProducts() {
        // Setting Loading first lets Retry show progress again after an earlier error.
        state.update { it.copy(status = AppLoadingEvent) }

        // Both requests start before either is awaited, so they run at the same time.
        val benefitsDeferred =
            viewModelScope.async {
                priceService.fetchBeldaVexBenefits()
            }

        val venuesDeferred =
            viewModelScope.async {
                ticketRepository.fetchVenues()
            }

        val benefits = benefitsDeferred.await()
        val venues = venuesDeferred.await()

        // A null venue list gives an empty list. The price is a dollar sign followed by two
        // decimals, so 49.5 becomes $49.50.
        val products =
            venues?.mapNotNull { venue ->
                val variants = (listOfNotNull(venue.primaryVariant) + venue.variants)
                // With variantSkus ["A"] and a venue whose variants have SKUs B and A, the A
                // variant is used. mapNotNull drops any venue with no match.
                variants.find { it.sku in variantSkus.orEmpty() }?.let { primary ->
                    ProductComparable(
                        /* id = */ venue.id,
                        /* sku = */ primary.sku,
                        /* variantId = */ primary.id,
                        /* image = */ primary.images.firstOrNull()?.url ?: "",
                        /* name = */ venue.name,
                        /* price = */ "$${"%.2f".format(venue.price)}",
                        /* priceDisclosure = */ venue.priceDisclosure ?: "",
                        /* supportedFeatures = */
                            benefits.associate { benefit ->
                                val isSupported =
                                    primary.attributes
                                        .find { it.name == benefit.id }
                                        ?.value
                                        ?.toBoolean() ?: false
                                // A benefit is supported only when the variant has an attribute
                                // named by its id whose value equals "true", ignoring case. If two
                                // benefits share a label, the last one wins.
                                benefit.label to isSupported
                            },
                    )
                }
            } ?: emptyList()

        // Update state
        state.update {
            // An empty result is shown as an error status. The new list replaces the items from
            // any earlier load.
            it.copy(
                status = if (products.isNotEmpty()) AppSuccessEvent(Unit) else AppErrorEvent(null),
                productsForComparison =
                    products.map { product ->
                        ProductComparable(
                            /* id = */ product.id,
                            /* sku = */ product.sku,
                            /* variantId = */ product.variantId,
                            /* image = */ product.image,
                            /* name = */ product.name,
                            /* price = */ product.price,
                            /* priceDisclosure = */ product.priceDisclosure,
                            /* supportedFeatures = */ product.supportedFeatures,
                        )
                    },
            )
        }
    }
}
