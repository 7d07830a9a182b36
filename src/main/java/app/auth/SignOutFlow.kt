/*
 * Signs out of Amplify and then clears the session manager, returning true; if signOut throws an
 * AuthException, the local logout is skipped, the error is logged and false is returned.
 */
package app.auth

import com.amplifyframework.auth.AuthException
import com.amplifyframework.kotlin.core.Amplify
import timber.log.Timber

class SignOutFlow(
    private val dataSource: CognitoAuthDataSource
) {
    suspend operator fun invoke(): Boolean {
        return try {
            Amplify.Auth.signOut()
            dataSource.sessionManager.logout()
            true
        } catch (e: AuthException) {
            Timber.e(e)
            false
        }
    }
}
