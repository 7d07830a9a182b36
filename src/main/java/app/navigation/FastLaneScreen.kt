package app.navigation

/**
 * The single-use fast lane products' screen (opened by the pass list's and the top bar's fast lane
 * clicks); the app's routes name its content `ScreenRoutes.suflProductsContent`.
 */
object FastLaneScreen : SimpleRouteBase() {
    override fun getKey(): String = "suflProducts"
}
