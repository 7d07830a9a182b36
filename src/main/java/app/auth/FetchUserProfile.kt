/*
 * Builds a UserProfile for the signed-in user from Amplify's user attributes and current-user
 * record. It returns null when the repository reports no sign-in or when any call in the block
 * throws an AuthException. Sign-in is checked first through the repository, so attributes are
 * fetched only for a signed-in user.
 */
package app.auth

import app.auth.model.SignInResult
import app.auth.model.UserProfile
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.kotlin.core.Amplify
import timber.log.Timber

class FetchUserProfile(private val repository: CognitoAuthDataSource) {

    suspend operator fun invoke(): UserProfile? = try {
        val signedIn: SignInResult = repository.checkSignInStatus()
        if (signedIn.isSignedIn) {
            val attributes = Amplify.Auth.fetchUserAttributes()
            val authUser = Amplify.Auth.getCurrentUser()
            UserProfile(
                authUser.userId,
                attributes.find {
                    it.key == AuthUserAttributeKey.givenName()
                }?.value ?: "",
                attributes.find {
                    it.key == AuthUserAttributeKey.familyName()
                }?.value ?: "",
                attributes.find {
                    it.key == AuthUserAttributeKey.birthdate()
                }?.value ?: "",
                attributes.find {
                    it.key == AuthUserAttributeKey.phoneNumber()
                }?.value ?: "",
                attributes.find {
                    it.key == AuthUserAttributeKey.email()
                }?.value ?: "",
                Amplify.Auth.getCurrentUser().username,
                attributes.find {
                    it.key == AuthUserAttributeKey.custom("custom:cuid")
                }?.value ?: ""
            )
        } else {
            null
        }
    } catch (e: AuthException) {
        // Failures are logged and collapse into null, the same result as a signed-out user, so
        // callers cannot tell the two apart.
        Timber.e(e)
        null
    }
}
