package app.navigation

/** The bottom bar's home tab (written from CfBottomBarViewModel; the sign-in flow names it "home" as its next route). */
object CfBottomBarHomeRoute : SimpleRouteBase() {
    override fun getKey() = "home"
}

/** The bottom bar's dining tab (written from CfBottomBarViewModel). */
object CfBottomBarDiningRoute : SimpleRouteBase() {
    override fun getKey() = "dining"
}

/** The bottom bar's shop tab (written from CfBottomBarViewModel). */
object CfBottomBarShopRoute : SimpleRouteBase() {
    override fun getKey() = "shop"
}
