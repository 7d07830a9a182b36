package routes

import app.navigation.WalletRouteBase

/** The wallet's add-pass screen with a pass number (the graph's "add?barcode={ARG_BARCODE}"). */
object BarcodeRoute : WalletRouteBase() {
    override fun getKey() = "add?barcode={ARG_BARCODE}"
}
