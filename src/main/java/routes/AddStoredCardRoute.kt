package routes

import app.navigation.WalletRouteBase

/** The wallet's add card, as the wallet's graph names it. */
object AddStoredCardRoute : WalletRouteBase() {
    override fun getKey() = "addStoredCard"
}
