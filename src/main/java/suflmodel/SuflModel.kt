package suflmodel

import app.offer.OfferState
import app.productlist.Product
import loading.LoadState

// The single-use fast lane's purchase screen: its events and state.

sealed interface SuflEvent {
    /** Buy now: one fast lane into the cart, then the review order. */
    object AddAndNavigate : SuflEvent

    /** Add to Cart: the chosen quantity into the cart, with a snackbar that links to it. */
    object AddWithSnackbar : SuflEvent
}

/** A new quantity is chosen. */
data class AddItemEvent(val quantity: Int) : SuflEvent

/** Opens the selected fast lane's page. */
object OpenFastLaneEvent : SuflEvent

/** A product line of the cart: its product code and quantity. */
data class SuflCartLine(val sku: String?, val quantity: Int)

/** The cart as the fast lane reads it. */
data class SuflCart(val items: List<SuflCartLine>)

data class SuflVariant(val id: Int)

/** One fast lane of the park: the offer's product. */
data class SuflVenue(val offer: OfferState) {
    val id: String get() = offer.venueRoot.fimsId
    val name: String get() = offer.venueRoot.name
    val item: Product.Variant? get() = offer.venueRoot.selectedVariant

    fun maxQuantity(): Int = offer.venueRoot.capacity()

    fun selectedVariant(): SuflVariant? = item?.let { SuflVariant(it.id.toInt()) }
}

data class SuflState(
    val isLoading: Boolean,
    val isEmpty: Boolean,
    val showTopNavigationBar: Boolean,
    val fimsId: String?,
    val quantity: Int,
    val isError: Boolean,
    val cartItem: SuflCart?,
    val offers: List<OfferState>,
    val suflMap: Map<String, SuflVenue>,
    val selectedIndex: Int,
    val submitButtonText: String?,
    val toolTip: String?,
) {
    /** The fast lane of the state's fimsId, null while none is chosen. */
    fun selectedVenue(): SuflVenue? = fimsId?.let { suflMap[it] }
}

/** The park's fast lanes by fimsId; empty until the offers have loaded. */
fun LoadState<List<OfferState>>.toSuflMap(): Map<String, SuflVenue> =
    (this as? LoadState.Success)?.output.orEmpty().associate { it.venueRoot.fimsId to SuflVenue(it) }
