package app.navigation

/** The bottom bar's home tab (the sign-in flow names it "home" as its next route). */
object CfBottomBarHomeRoute : SimpleRouteBase() {
    override fun getKey() = "home"
}

/** The bottom bar's dining tab. */
object CfBottomBarDiningRoute : SimpleRouteBase() {
    override fun getKey() = "dining"
}

/** The bottom bar's shop tab. */
object CfBottomBarShopRoute : SimpleRouteBase() {
    override fun getKey() = "shop"
}
