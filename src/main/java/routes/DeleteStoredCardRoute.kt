package routes

import app.navigation.WalletRouteBase

/**
 * The stored card's delete confirmation (PayViewModel opens it with the card's `ARG_CARD_ID`,
 * the argument DeleteStoredCardViewModel reads; no graph in the tree names it).
 */
object DeleteStoredCardRoute : WalletRouteBase() {
    override fun getKey() = "deleteStoredCard/{ARG_CARD_ID}"
}
