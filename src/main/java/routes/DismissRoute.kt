package routes

import app.navigation.WalletRouteBase

/** Where the pay tab's dismiss goes (no graph in the tree names it). */
object DismissRoute : WalletRouteBase() {
    override fun getKey() = "dismiss"
}
