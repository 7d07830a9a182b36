package app.navigation

/** Where a password reset goes once its new password is set (ResetPasswordUpdateCollector). */
object ResetCompleteNavigation : SimpleRouteBase() {
    override fun getKey() = "passwordUpdated"
    override fun toString() = "PasswordUpdated"
}

/** Where the new-password screen goes once the password it confirmed signed the user in. */
object ResetSuccessNavigation : SimpleRouteBase() {
    override fun getKey() = "passwordUpdated"
    override fun toString() = "PasswordUpdated"
}
