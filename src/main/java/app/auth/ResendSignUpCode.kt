package app.auth

import com.amplifyframework.auth.AuthException
import com.amplifyframework.kotlin.core.Amplify
import timber.log.Timber

/**
 * Resend a one time code to register a user.
 */
class ResendSignUpCode(
    private val username: String
) {
    /**
     * Returns false on AuthException and true otherwise; other exceptions propagate.
     */
    suspend operator fun invoke(): Boolean = try {
        Amplify.Auth.resendSignUpCode(username)
        true
    } catch (e: AuthException) {
        Timber.e(e)
        false
    }
}
