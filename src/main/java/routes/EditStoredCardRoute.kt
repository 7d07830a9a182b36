package routes

import app.navigation.WalletRouteBase

/** The stored card editor, as the wallet's graph names it (`ARG_CARD_ID`, which EditStoredCardViewModel reads). */
object EditStoredCardRoute : WalletRouteBase() {
    override fun getKey() = "editStoredCard/{ARG_CARD_ID}"
}
