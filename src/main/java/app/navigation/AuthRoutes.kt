package app.navigation

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.cart.actions.NavArgumentConfigurer

/** Sign-up route: its first screen asks about the user. */
object AboutRoute : SimpleRouteBase() {
    override fun getKey() = "about"
    override fun getDeepLinks(): List<NavDeepLink> = listOf(navDeepLink { NavArgumentConfigurer(16).invoke(this) })
    override fun toString() = "AboutRoute"
}

/** Forgot-password route: the reset of a password by a code. */
object ForgotPasswordRoute : SimpleRouteBase() {
    override fun getKey() = "forgotPassword"
    override fun toString() = "ForgotPasswordRoute"
}

/** The password reset's code step (the nav graph's resetPasswordVerification destination). */
object ResetPasswordVerificationRoute : SimpleRouteBase() {
    override fun getKey() = "resetPasswordVerification"
    override fun toString() = "ResetPasswordVerificationRoute"
}
