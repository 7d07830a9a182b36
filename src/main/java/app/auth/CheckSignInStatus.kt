/*
 * Reports through a SignInResult whether Amplify holds a signed-in session, setting the
 * repository's crashlytics user id when it does; an AuthException becomes a signed-out result
 * instead of propagating.
 */
package app.auth

import app.auth.model.SignInResult
import com.amplifyframework.auth.AuthException
import com.amplifyframework.kotlin.core.Amplify
import timber.log.Timber

class CheckSignInStatus(
    private val repository: CognitoAuthDataSource
) {
    suspend operator fun invoke(): SignInResult = try {
        val session = Amplify.Auth.fetchAuthSession()

        if (session.isSignedIn) {
            with(repository.crashlytics) {
                setUserId(Amplify.Auth.getCurrentUser().userId)
            }
        }

        SignInResult(session.isSignedIn, null, null, "")
    } catch (e: AuthException) {
        Timber.d(e, "AuthException, failed to check log in status.")
        // The wrapped cause's message is preferred, falling back to the exception's own message.
        val message = e.cause?.message ?: e.message
        SignInResult(false, null, message, "")
    }
}
