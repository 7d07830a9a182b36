/*
 * Fetches the user profile through the remote source's data source, cast to CognitoAuthDataSource,
 * and saves a non-null result through the preferences, cast to CommonSharedPreferencesImpl. It
 * returns the profile, or null when none came back. Either cast throws ClassCastException when the
 * instance has another type.
 */
package app.config.repository

import app.auth.CognitoAuthDataSource
import app.auth.model.UserProfile
import prefs.CommonSharedPreferences
import prefs.CommonSharedPreferencesImpl
import remote.RemoteSource

class ConfigRepository(
    private val remoteSource: RemoteSource,
    private val commonSharedPreferences: CommonSharedPreferences
) {
    suspend fun fetchConfig(): UserProfile? {
        val cognitoDataSource = remoteSource.dataSource as CognitoAuthDataSource
        val userProfile = cognitoDataSource.fetchUserProfile()
        if (userProfile != null) {
            (commonSharedPreferences as CommonSharedPreferencesImpl).saveUserProfile(userProfile)
        }

        return userProfile
    }
}
