package profile

import app.auth.CognitoAuthDataSource
import app.auth.FetchUserProfile
import app.auth.model.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import requests.RequestFlow

/** The signed-in user's Cognito profile, fetched on request and kept for the screens that show it. */
class ProfileRepository(private val dataSource: CognitoAuthDataSource) {
    private var profile: UserProfile? = null

    /** Fetches the signed-in user's profile; its result is false when nobody is signed in. */
    fun getProfile() = RequestFlow { FetchUserProfile(dataSource)().also { profile = it } != null }

    /** The profile screen's fetch: the signed-in user's profile; it fails when nobody is signed in. */
    fun fetchProfile(): suspend () -> UserProfile = { FetchUserProfile(dataSource)()?.also { profile = it } ?: throw IllegalStateException("Nobody is signed in.") }

    /** The profile that the last fetch found (nothing when none did). */
    fun observeProfile(): Flow<UserProfile> = flow { profile?.let { emit(it) } }
}
