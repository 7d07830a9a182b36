/*
 * Acts as the single entry point for user-account operations. Most calls pass straight through to
 * UserRepository, while sign-in, sign-out and profile events are also reported to the host through
 * UserModuleDelegate. Sign-in builds an AuthRequest and hands it to the delegate; on success it
 * refetches the profile from the repository, stores it in UserCache and emits it on the returned
 * Observable. UserCache is the shared state: its stored UUID decides isUserSignedIn, and its
 * cached email fills in when an email is missing. The lateinit injected fields must be set before
 * sign-in runs, or reading them throws.
 */
package com.renvodex.android.te2.user

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.facebook.login.LoginManager
import com.renvodex.android.te2.user.api.NoSuchProfileException
import com.renvodex.android.te2.user.api.SignInFailedException
import com.renvodex.android.te2.user.api.SignedInButNoSuchProfileException
import com.renvodex.android.te2.user.model.NoCachedEmailException
import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.android.te2.user.plugin.PluginProvider
import com.renvodex.android.te2.user.transform.Transforms
import com.renvodex.android.te2.user.util.CommonUtil
import com.renvodex.te2.core.DataCallback
import com.renvodex.te2.core.auth.model.AuthRequest
import com.renvodex.te2.core.auth.model.CredentialType
import com.renvodex.te2.core.auth.model.error.AccountLockedException
import com.renvodex.te2.core.model.Place
import com.renvodex.te2.core.model.TransactionResponse
import com.renvodex.te2.core.model.User
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserModuleController @Inject
constructor(internal var userRepository: UserRepository, internal var userModuleDelegate: UserModuleDelegate,
            private val userCache: UserCache) {

    companion object {

        /**
         * These strings are compared with the exact message of a delegate authentication error; a
         * match is replaced by a SignInFailedException with a localized incorrect-credentials
         * text.
         */
        const val ERROR_INVALID_GRANT = "invalid_grant"
        const val ERROR_UNAUTHORIZED = "UNAUTHORIZED"
        const val ERROR_INCORRECT_CREDENTIALS = "INCORRECT_CREDENTIALS"
    }

    var place: Place? = null

    @Inject
    internal lateinit var context: Context

    @Inject
    lateinit var userModuleConfig: UserModuleConfig
        internal set

    @Inject
    lateinit var pluginProvider: PluginProvider
        internal set

    // A null or zero-length cached UUID counts as signed out.
    val isUserSignedIn: Boolean
        get() = !TextUtils.isEmpty(userCache.fetchUserUUID())

    val isAccountVerified: Boolean
        get() = userCache.isAccountVerified()

    // Email/password sign-in sends FEDERATED when the config enables federated sign-in and
    // CREDENTIAL otherwise; the token overload always uses FACEBOOK.
    private val signInCredentialType: CredentialType
        get() = if (userModuleConfig.isFederatedSignInEnabled) {
            CredentialType.FEDERATED
        } else {
            CredentialType.CREDENTIAL
        }

    fun setAccountVerified(isVerified: Boolean) {
        userCache.setAccountVerified(isVerified)
    }

    fun shouldSignOutUser(): TransactionResponse = userModuleDelegate.shouldSignOutUser()

    fun retrieveUserProfile(): Observable<UserProfile> = userRepository.fetchUserProfile()

    suspend fun retrieveUserProfileAsync(): UserProfile = userRepository.fetchUserProfileAsync()

    suspend fun createAccountAsync(userProfile: UserProfile, password: String): String =
            userRepository.createAccountAsync(userProfile, password)

    fun updateUserProfile(userProfile: UserProfile) = userRepository.updateUserProfile(userProfile)

    suspend fun updateUserProfileAsync(userProfile: UserProfile) {
        userRepository.updateUserProfileAsync(userProfile)
    }

    fun validateAccount(email: String, otp: String) = userRepository.validateAccount(email, otp)

    fun sendOneTimePassword(email: String) = userRepository.sendOneTimePassword(email)

    @Throws(NoCachedEmailException::class)
    fun sendForgotPasswordRequest(email: String?): Completable {
        // Throws only when both the argument and the cached email are empty; the repository still
        // receives the original argument, even when it is null or empty.
        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(userCache.fetchUserEmail())) {
            throw NoCachedEmailException()
        }
        return userRepository.sendForgotPasswordRequest(email)
    }

    fun resetPassword(email: String, newPassword: String, otp: String) =
            userRepository.resetPassword(email, newPassword, otp)

    fun changePassword(oldPassword: String, newPassword: String) = userRepository.changePassword(oldPassword, newPassword)

    @Throws(NoCachedEmailException::class)
    fun getSignInObservable(email: String?, password: String): Observable<UserProfile> {
        val actualEmail = if (TextUtils.isEmpty(email)) {
            userCache.fetchUserEmail()
        } else {
            email
        }
        if (TextUtils.isEmpty(actualEmail)) {
            throw NoCachedEmailException()
        }

        // Nothing is sent until subscription, and each subscription builds a fresh AuthRequest and
        // authenticates again.
        return Observable.create { e ->
            val authRequest = AuthRequest().apply {
                accountId = actualEmail
                credential = password
                credentialType = this@UserModuleController.signInCredentialType
            }
            authenticate(authRequest, e)
        }
    }

    fun getSignInObservable(token: String): Observable<UserProfile> {
        // No accountId is set here; only the token and the FACEBOOK type are sent.
        return Observable.create { e ->
            val authRequest = AuthRequest().apply {
                credentialType = CredentialType.FACEBOOK
                credential = token
            }
            authenticate(authRequest, e)
        }
    }

    internal suspend fun fetchUserProfilePreferCacheAsync(): UserProfile {
        // The repository fetch runs only when the cached lookup returns null.
        return userRepository.fetchCachedUserProfileAsync() ?:
                userRepository.fetchUserProfileAsync()
    }

    internal fun fetchCachedUser(): Single<User> {
        return userRepository.fetchCachedUserProfile()
    }

    fun notifyUserSignIn(userProfile: UserProfile) {

        // The cache is filled and the account marked verified before the delegate is told, so
        // delegate code reading isUserSignedIn or fetchUserEmail inside onUserSignIn already sees
        // the new user.
        userCache.storeUserProfile(userProfile)
        val uuid = userProfile.uuid
        userCache.storeUserUUID(uuid)
        userCache.storeUserEmail(userProfile.email)
        userCache.setAccountVerified(true)
        val user = Transforms.userProfileToUser(userProfile)
        userModuleDelegate.onUserSignIn(user)
    }

    fun notifyUserSignOut() {
        // The cache is cleared first, so isUserSignedIn is already false when the delegate's
        // onUserSignOut runs.
        userCache.clear()
        userModuleDelegate.onUserSignOut(null)
    }

    fun fetchUserUuidMaybe(): Maybe<String> {
        val uuid = userCache.fetchUserUUID()
        // Only a null UUID gives an empty Maybe; unlike isUserSignedIn, a zero-length UUID is
        // still emitted as a value.
        return if (uuid == null) Maybe.empty() else Maybe.just(uuid)
    }

    suspend fun fetchUserUuidFromCache(): String? {
        return userCache.fetchUserUUIDAsync()
    }

    fun fetchUserEmail(): String? {
        return userCache.fetchUserEmail()
    }

    fun signInDenied() {
        userModuleDelegate.signInDenied()
    }

    fun shouldSignInUser(): TransactionResponse {
        return userModuleDelegate.shouldSignInUser()
    }

    fun signInForced() {
        userModuleDelegate.signInForced()
    }

    fun onProfileChanged(userProfile: UserProfile) {
        userModuleDelegate.onProfileChange(userProfile)
    }

    // User module title handle passed on to host application
    fun showTitle(title: String, backButton: Boolean) {
        userModuleDelegate.showTitle(title, backButton)
    }

    // Class implementing UserModuleDelegate will determine authentication mechanism
    private fun authenticate(authRequest: AuthRequest, emitter: ObservableEmitter<UserProfile>) {

        // On delegate success the profile is refetched with the argument true, then cached through
        // notifyUserSignIn and emitted; the emitter receives one onNext or one error.
        userModuleDelegate.requestAuthenticate(authRequest, object : DataCallback<String> {
            override fun onData(data: String) {
                userRepository.fetchUserProfile(true)
                        .compose(CommonUtil.applyStreamSchedulersToObservable())
                        .subscribe(Consumer { userProfile ->
                            notifyUserSignIn(userProfile)
                            // The disposal check only skips emitting; the profile is cached and
                            // the delegate notified even after the subscriber has gone.
                            if (!emitter.isDisposed) {
                                emitter.onNext(userProfile)
                            }
                        }, Consumer { throwable ->
                            if (!emitter.isDisposed) {
                                // For a Facebook sign-in, NoSuchProfileException becomes
                                // SignedInButNoSuchProfileException carrying the delegate's
                                // returned string, and the user is not signed out; any other
                                // Facebook failure first logs out of the Facebook SDK when
                                // Facebook sign-in is enabled, then signs out as non-Facebook
                                // failures do.
                                if (authRequest.credentialType === CredentialType.FACEBOOK) {
                                    if (throwable is NoSuchProfileException) {
                                        emitter.onError(SignedInButNoSuchProfileException(data, throwable))
                                    } else {
                                        if (userModuleConfig.isFacebookSignInEnabled) {
                                            LoginManager.getInstance().logOut()
                                        }
                                        userModuleDelegate.onUserSignOut(throwable)
                                        emitter.onError(throwable)
                                    }
                                } else {
                                    userModuleDelegate.onUserSignOut(throwable)
                                    emitter.onError(throwable)
                                }
                            }
                        })

            }

            override fun onError(throwable: Throwable) {
                if (!emitter.isDisposed) {
                    val errorMsg = throwable.message
                    Log.e("UserModuleController", "Unable to login: " + throwable.toString() + ", "
                            + throwable.message)
                    // A locked account is checked before the message matching, so it is never
                    // reported as incorrect credentials.
                    if (throwable is AccountLockedException) {
                        emitter.onError(throwable)
                    } else if (errorMsg == ERROR_INVALID_GRANT || errorMsg == ERROR_UNAUTHORIZED || errorMsg == ERROR_INCORRECT_CREDENTIALS) {
                        // The match is exact and case-sensitive, e.g. "invalid_grant" matches but
                        // "Invalid_Grant" falls through to the original error; reading the string
                        // needs the injected context.
                        emitter.onError(SignInFailedException(context.getString(R.string.te2_user_error_incorrect_credentials)))
                    } else {
                        emitter.onError(throwable)
                    }
                }
            }
        })
    }

    // Connectivity changes are only forwarded; the controller keeps no network state of its own.
    fun onNetworkConnected() {
        userRepository.onNetworkConnected()
    }

    fun onNetworkDisconnected() {
        userRepository.onNetworkDisconnected()
    }
}
