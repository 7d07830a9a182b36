package app.commerce

/** The signed-in user's password change, as a call (ChangePasswordViewModel collects its states). */
fun CommerceTokenManager.changePassword(oldPassword: String, newPassword: String): suspend () -> Unit =
    { repository.changePassword(oldPassword, newPassword) }
