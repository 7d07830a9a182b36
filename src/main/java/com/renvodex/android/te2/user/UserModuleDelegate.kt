package com.renvodex.android.te2.user

import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.te2.core.DataCallback
import com.renvodex.te2.core.auth.model.AuthRequest
import com.renvodex.te2.core.model.TransactionResponse
import com.renvodex.te2.core.model.User

/**
 * Implemented by the host app; the user module calls back into it for authentication, sign-in and
 * sign-out events, and screen titles.
 */
interface UserModuleDelegate {

    // Use this method to sign in your user with your auth service
    fun requestAuthenticate(authRequest: AuthRequest, callback: DataCallback<String>?)

    /**
     * Called through the controller's signInDenied.
     */
    fun signInDenied()

    fun shouldSignInUser(): TransactionResponse

    fun signInForced()

    // Called when a user has signed in
    fun onUserSignIn(user: User?)

    // Called when a user is signed out; throwable is null for a regular sign-out
    fun onUserSignOut(throwable: Throwable?)

    // Called when the user profile is changed
    fun onProfileChange(userProfile: UserProfile?)

    /**
     * Its result is returned unchanged by the controller's shouldSignOutUser.
     */
    fun shouldSignOutUser(): TransactionResponse

    // User module title is provided to the host application
    fun showTitle(title: String, backButton: Boolean)

    // Called when account creation is successful
    fun onAccountCreated(uuid: String, email: String, accessToken: String, refreshToken: String)

    // Called when the account is validated
    fun onAccountValidated(uuid: String, email: String, accessToken: String, refreshToken: String)

    // Called when sign up is successful
    fun onSignUpSuccess()
}
