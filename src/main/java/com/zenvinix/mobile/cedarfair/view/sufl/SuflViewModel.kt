/*
 * Drives a screen that adds a single-use fast lane offer to the cart. onEvent routes each event to
 * one of four actions: add and go to order review, add and show a snackbar, validate and store a
 * quantity, or open the fast lane route. Both add paths read the selected venue from state, fall
 * back to fixed names and variant 1 when none is selected, and show a general error snackbar when
 * purchase returns null. initialize loads offers into suflMap through observeSession before it
 * reloads the cart.
 */
package com.zenvinix.mobile.cedarfair.view.sufl

import app.links.LinkItem
import androidx.lifecycle.SavedStateHandle
import app.flow4.BaseViewModel
import cache.OfferQuery
import ns.CartRepository
import purchase.TicketPurchaser
import com.cedarfair.dorneypark.R
import app.commerce.CommerceTokenManager
import flows.asFlow
import navigation.Argument
import navigation.Navigator
import navigation.StringArg
import app.venue3.OfferRepository
import app.wallet.TokenProvider
import app.navigation.SingleUseFastLane
import app.navigation.ReviewOrderRoute
import app.snackbar.ErrorMessage
import app.snackbar.LinkMessage
import app.snackbar.SnackbarController
import suflmodel.AddItemEvent
import suflmodel.OpenFastLaneEvent
import suflmodel.SuflEvent
import suflmodel.SuflState
import suflmodel.toSuflMap
import ui.text.IdTextResource
import ui.text.SimpleTextResource

/**
 * The initial state takes fimsId from the saved-state arguments, so a missing argument leaves it
 * null there.
 */
class SuflViewModel(
    val navigationDispatcher: Navigator,
    val cartRepository: TicketPurchaser,
    val snackbarDelegate: SnackbarController,
    val itemsRepository: CartRepository,
    val sessionStore: OfferRepository,
    savedStateHandle: SavedStateHandle,
    disneySessionStore: CommerceTokenManager,
) : BaseViewModel<SuflState, SuflEvent>(
    SuflState(false, true, true, savedStateHandle["fimsId"], 1, false, null, emptyList(), emptyMap(), 0, null, null),
) {

    /**
     * The token manager is kept under its TokenProvider type; observeSession casts it back to
     * reach the sign-in result.
     */
    val tokenProvider: TokenProvider = disneySessionStore

    /**
     * Empty when the argument is absent, unlike state.fimsId, which stays null; addItemAndNavigate
     * always sends this value as the product id.
     */
    val fimsId: String = savedStateHandle["fimsId"] ?: ""

    override suspend fun onEvent(event: SuflEvent) {
        when (event) {
            SuflEvent.AddAndNavigate -> {
                addItemAndNavigate()
            }
            SuflEvent.AddWithSnackbar -> {
                addItemWithSnackbar()
            }
            is AddItemEvent -> {
                // The requested quantity replaces the stored quantity rather than adding to it.
                val quantity = event.quantity
                val selectedVenue = state.value.selectedVenue()
                // With no selected venue the limit is Int.MAX_VALUE, so the check effectively
                // never rejects.
                val maxQuantity = selectedVenue?.maxQuantity() ?: Int.MAX_VALUE
                // When several cart lines share the sku, only the last one counts toward the
                // total.
                val groupTotals = state.value.cartItem?.items?.lastOrNull { it.sku == selectedVenue?.id }
                val currentTotal = groupTotals?.quantity ?: 0

                // The amount already in the cart plus the requested quantity may not exceed its limit
                if (currentTotal + quantity > maxQuantity) {
                    SnackbarController.show(snackbarDelegate, ErrorMessage(""), SimpleTextResource("You cannot add more than ${selectedVenue?.maxQuantity()} items"))
                } else {
                    setState {
                        it.copy(quantity = quantity)
                    }
                }
            }
            is OpenFastLaneEvent -> {
                // With a null fimsId in state the event does nothing.
                state.value.fimsId?.let {
                    navigationDispatcher.navigateToActionWithArguments(
                        SingleUseFastLane.INSTANCE,
                        *arrayOf<Argument>(
                            StringArg("fimsId", it),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Uses the quantity stored by AddItemEvent, and the fimsId property as the product id when no
     * venue is selected.
     */
    suspend fun addItemWithSnackbar() {
        val productName = state.value.selectedVenue()?.name ?: "Single Use Fast Lane"
        val productUuid = state.value.selectedVenue()?.id ?: fimsId
        val quantity = state.value.quantity
        val variantId = state.value.selectedVenue()?.selectedVariant()?.id ?: 1
        val cartOnExperience = state.value.selectedVenue()?.item?.sku ?: "Single Use Fast Lane"

        val result = cartRepository.purchase(
            productName,
            productUuid,
            quantity,
            variantId,
            cartOnExperience,
            null,
        )
        // On success the snackbar carries a link whose click opens order review, while the screen
        // itself stays put.
        if (result != null) {
            setState {
                it.copy(isEmpty = false)
            }
            SnackbarController.show(
                snackbarDelegate,
                LinkMessage(
                    listOf(LinkItem(
                        text = "Go to Cart",
                        onClick = {
                            navigationDispatcher.navigateToAction(ReviewOrderRoute.INSTANCE)
                        },
                    )),
                    "$productName $cartOnExperience",
                ),
                SimpleTextResource("$productName $cartOnExperience has been added to Cart! Go to Cart"),
            )
        } else {
            SnackbarController.show(snackbarDelegate, ErrorMessage(""), IdTextResource(R.string.general_error_message, arrayOf<Any>()))
        }
    }

    /**
     * Always adds exactly one item under the fimsId property, ignoring both the stored quantity
     * and the selected venue's id.
     */
    suspend fun addItemAndNavigate() {
        val productName = state.value.selectedVenue()?.name ?: "Single Use Fast Lane"
        val variantId = state.value.selectedVenue()?.selectedVariant()?.id ?: 1
        val cartOnExperience = state.value.selectedVenue()?.item?.sku ?: "Single Use Fast Lane"

        val result = cartRepository.purchase(
            productName,
            fimsId,
            1,
            variantId,
            cartOnExperience,
            null,
        )

        if (result != null) {
            navigationDispatcher.navigateToAction(ReviewOrderRoute.INSTANCE)
        } else {
            SnackbarController.show(snackbarDelegate, ErrorMessage(""), IdTextResource(R.string.general_error_message, arrayOf<Any>()))
        }
    }

    suspend fun refreshCart() {
        // A null cart leaves the state as it was; isEmpty becomes true only when the summary has
        // no line items.
        itemsRepository.loadCart()?.also { summary ->
            setState {
                // The cart summary is converted into the state's cart item
                it.copy(isEmpty = summary.lineItems.isEmpty(), cartItem = com.bumptech.glide.c_2.E(summary))
            }
        }
    }

    suspend fun initialize() {
        // collect suspends until the offer flow completes, so refreshCart runs only after that.
        observeSession()
        refreshCart()
    }

    suspend fun observeSession() {
        // The constructor stores a CommerceTokenManager in tokenProvider, so this cast matches the
        // stored object; the sign-in status then decides which offers are resolved.
        val analyticsLogin = (tokenProvider as CommerceTokenManager).repository.checkSignInStatus()
        val flow = sessionStore.resolveOffers(OfferQuery.EXPIRES, false, analyticsLogin.isSignedIn)
        // Each emission replaces suflMap in full rather than merging it with earlier offers.
        flow.asFlow().collect { offers ->
            setState {
                it.copy(suflMap = offers.toSuflMap())
            }
        }
    }
}
