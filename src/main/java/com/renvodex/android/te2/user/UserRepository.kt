/*
 * Loads, caches and updates the user's profile, and runs account creation, OTP validation and
 * password calls through UserWebService, as RxJava streams and as suspend functions. Profile reads
 * check userCache first. They go to the network when the cache is empty, or when it is connected
 * and the cache is stale or bypassed. Each successful fetch writes the profile and email back to
 * userCache and stamps the time that isRecentProfileInfo reads. Account creation and validation
 * pass the returned tokens to userModuleDelegate.
 */
package com.renvodex.android.te2.user

import com.renvodex.android.te2.user.api.json.model.request.PasswordRequest
import com.renvodex.android.te2.user.api.json.model.response.AccountResponse
import com.renvodex.android.te2.user.api.webservice.UserWebService
import com.renvodex.android.te2.user.model.UserProfile
import com.renvodex.android.te2.user.transform.Transforms
import com.renvodex.te2.core.model.User
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class UserRepository @Inject constructor(
    private val userCache: UserCache,
    internal val userWebService: UserWebService,
    private val userModuleDelegate: UserModuleDelegate,
    private val config: UserModuleConfig
) {
    /**
     * Holds the milliseconds of the last successful network fetch. Starting at 0 makes the first
     * cache hit count as stale unless profileCacheDuration is larger than the current epoch time.
     */
    private var lastUserProfileRetrievalTimeStamp: Long = 0

    /**
     * This flag starts out connected and is read only when a cached profile exists, so a cache
     * miss still goes to the network while offline.
     */
    private var isConnectedToNetwork: Boolean = true

    private fun isRecentProfileInfo(): Boolean {
        // The profile is fresh while the fetch time plus the duration lies in the future. With a
        // duration of 60000 and a fetch at 1000, a call at 50000 gives 61000 > 50000 and uses the
        // cache; a call at 70000 does not.
        return (lastUserProfileRetrievalTimeStamp + config.profileCacheDuration) > System.currentTimeMillis()
    }

    fun fetchUserProfile(ignoreCache: Boolean = false): Observable<UserProfile> {
        return userCache.loadUserProfile()?.let { cachedUser ->
            if (isConnectedToNetwork && (!isRecentProfileInfo() || ignoreCache)) {
                retrieveUserProfile().toObservable()
            } else {
                Observable.just(cachedUser)
            }
        } ?: retrieveUserProfile().toObservable()
    }

    suspend fun fetchUserProfileAsync(ignoreCache: Boolean = false): UserProfile = withContext(Dispatchers.IO) {
        userCache.loadUserProfile()?.let { cachedUser ->
            if (!isConnectedToNetwork || (isRecentProfileInfo() && !ignoreCache)) {
                cachedUser
            } else {
                retrieveUserProfileAsync()
            }
        } ?: retrieveUserProfileAsync()
    }

    suspend fun fetchCachedUserProfileAsync(): UserProfile? = withContext(Dispatchers.IO) {
        userCache.loadUserProfile()
    }

    /**
     * Reads only the cache: it emits the profile converted to User, or fails with
     * IllegalStateException when nothing is cached.
     */
    fun fetchCachedUserProfile(): Single<User> {
        userCache.loadUserProfile()?.run {
            return Observable.just(this)
                .map(Transforms.userProfileToUser())
                .singleOrError()
        }
        return Single.error(IllegalStateException("Cached user is null"))
    }

    fun onNetworkConnected() {
        isConnectedToNetwork = true
    }

    fun onNetworkDisconnected() {
        isConnectedToNetwork = false
    }

    private fun retrieveUserProfile(): Single<UserProfile> {
        return userWebService.fetchProfile()
            .map(Transforms.profileResponseToUserProfile())
            .doOnSuccess { userProfile ->
                userCache.storeUserProfile(userProfile)
                // The timestamp is set only on success, so a failed fetch keeps the previous
                // freshness window.
                lastUserProfileRetrievalTimeStamp = System.currentTimeMillis()
                userProfile.email?.run {
                    userCache.storeUserEmail(this)
                }
            }
    }

    /**
     * Does the same cache, timestamp and email writes as retrieveUserProfile, but converts the
     * response with meResponseToUserProfile.
     */
    private suspend fun retrieveUserProfileAsync(): UserProfile = withContext(Dispatchers.IO) {
        val response = userWebService.fetchProfileAsync()
        val userProfile = Transforms.meResponseToUserProfile(response)
        userCache.storeUserProfile(userProfile)
        lastUserProfileRetrievalTimeStamp = System.currentTimeMillis()
        userProfile.email?.run {
            userCache.storeUserEmail(this)
        }
        return@withContext userProfile
    }

    /**
     * Copies the returned uuid into the profile and caches it, with accountId as the email, on the
     * IO dispatcher. It then notifies the delegate on the Main dispatcher before returning the
     * uuid.
     */
    suspend fun createAccountAsync(userProfile: UserProfile, password: String): String = withContext(Dispatchers.IO) {
        val nonNullPayload = Transforms.userProfileToAccountRequest(userProfile, password)

        val accountResponse = userWebService.createAccountAsync(nonNullPayload)

        val enrichedUserProfile = userProfile.copy(uuid = accountResponse.uuid)


        updateCache(accountResponse, enrichedUserProfile)

        withContext(Dispatchers.Main) {
            notifyUserModuleDelegate(accountResponse, enrichedUserProfile)
        }

        return@withContext accountResponse.uuid!!
    }

    private fun updateCache(accountResponse: AccountResponse, enrichedUserProfile: UserProfile) {
        userCache.storeUserUUID(accountResponse.uuid)
        userCache.storeUserEmail(accountResponse.accountId)
        userCache.storeUserProfile(enrichedUserProfile)
    }

    private fun notifyUserModuleDelegate(
        accountResponse: AccountResponse,
        enrichedUserProfile: UserProfile
    ) {
        // The delegate is told only when uuid and both tokens are present. A missing email is sent
        // as an empty string, and onSignUpSuccess follows onAccountCreated.
        accountResponse.uuid?.let { uuid ->
            accountResponse.accessToken?.let { accessToken ->
                accountResponse.refreshToken?.let { refreshToken ->
                    userModuleDelegate.onAccountCreated(
                        uuid,
                        enrichedUserProfile.email ?: "",
                        accessToken,
                        refreshToken
                    )
                    userModuleDelegate.onSignUpSuccess()
                }
            }
        }
    }

    fun updateUserProfile(userProfile: UserProfile): Completable {
        val updateUserRequest = Transforms.userProfileToUpdateUserRequest(userProfile)
        return userWebService.updateProfile(updateUserRequest)
            .doOnSubscribe {
                userCache.clearCachedUserProfile()
            }
            .doOnComplete {
                userCache.storeUserUUID(userProfile.uuid)
                userCache.storeUserEmail(userProfile.email!!)
            }
    }

    suspend fun updateUserProfileAsync(userProfile: UserProfile) {
        val request = Transforms.userProfileToUpdateUserRequest(userProfile)
        userWebService.updateProfileAsync(request)
        // The cache is cleared only after the request returns, so a thrown error leaves the cached
        // profile in place.
        userCache.clearCachedUserProfile()
        userCache.storeUserUUID(userProfile.uuid)
        userCache.storeUserEmail(userProfile.email!!)
    }

    fun validateAccount(user: String?, otp: String): Completable {
        // Results are observed on the main thread, so the delegate callback runs there. The email
        // passed is the one cached by sendOneTimePassword, or an empty string.
        return userWebService.validateAccount(Transforms.otpToValidateAccountRequest(otp), user).observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { loginResponse ->
                if (loginResponse.isPresent) {
                    loginResponse.get().apply {
                        uuid?.let { uuid ->
                            accessToken?.let { accessToken ->
                                refreshToken?.let { refreshToken ->
                                    userModuleDelegate.onAccountValidated(uuid, userCache.fetchUserEmail() ?: "", accessToken, refreshToken)
                                }
                            }
                        }
                    }
                }
            }.toCompletable()
    }

    fun sendOneTimePassword(email: String): Completable {
        // The email is cached before the request, even if the request then fails, so
        // validateAccount can report it.
        userCache.storeUserEmail(email)
        return userWebService.fetchOTPForAccount(email)
    }

    fun sendForgotPasswordRequest(email: String?): Completable {
        return userWebService.fetchOTPForAccount(email)
    }

    fun resetPassword(email: String, newPassword: String, otp: String): Completable {
        val resetPasswordRequest = PasswordRequest()
        resetPasswordRequest.newCredential = newPassword
        resetPasswordRequest.otp = otp
        // A reset sends the new credential and OTP with the email. changePassword sends the old
        // and new credentials with a null email instead.
        return userWebService.updatePassword(resetPasswordRequest, email)
    }

    fun changePassword(oldPassword: String, newPassword: String): Completable {
        val changePasswordRequest = PasswordRequest()
        changePasswordRequest.existingCredential = oldPassword
        changePasswordRequest.newCredential = newPassword
        return userWebService.updatePassword(changePasswordRequest, null)
    }
}
