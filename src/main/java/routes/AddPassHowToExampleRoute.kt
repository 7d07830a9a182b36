package routes

import app.navigation.WalletRouteBase

/** The add-pass how-to example screen, as the wallet's graph names it. */
object AddPassHowToExampleRoute : WalletRouteBase() {
    override fun getKey() = "add/example"
}
