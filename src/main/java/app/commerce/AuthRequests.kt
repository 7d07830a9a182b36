package app.commerce

import app.auth.ConfirmSignInFlow
import app.auth.SignInFlow
import app.auth.model.SignInParams
import app.auth.model.SignInResult

/**
 * A sign-in through the token manager's Cognito data source: with confirmPwd the password answers the pending
 * new-password challenge (ConfirmSignInFlow), else the user signs in with e-mail and password (SignInFlow).
 */
class SignInRequest(private val params: SignInParams, private val manager: CommerceTokenManager) : suspend () -> SignInResult {
    override suspend fun invoke(): SignInResult =
        if (params.confirmPwd) ConfirmSignInFlow(params)() else SignInFlow(manager.repository, params)()
}

/** Sets the new password of a password reset, with the e-mail and code that the reset's earlier steps stored. */
class PasswordUpdateRequest(private val manager: CommerceTokenManager, private val password: String) : suspend () -> Unit {
    override suspend fun invoke() = manager.repository.confirmPasswordReset(password)
}
