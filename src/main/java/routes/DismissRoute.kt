package routes

import app.navigation.WalletRouteBase

/** Where the pay tab's dismiss goes (written from PayViewModel; no graph in the tree names it). */
object DismissRoute : WalletRouteBase() {
    override fun getKey() = "dismiss"
}
