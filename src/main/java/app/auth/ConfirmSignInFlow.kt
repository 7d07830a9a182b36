/*
 * Completes a pending sign-in challenge by sending params.password to Amplify's confirmSignIn,
 * then maps the outcome to a SignInResult. When the user ends up signed in, the custom:cuid user
 * attribute is read and returned; otherwise it stays blank. Auth failures are logged and returned
 * as an unsuccessful result rather than thrown.
 */
package app.auth

import app.auth.model.AuthStep
import app.auth.model.SignInParams
import app.auth.model.SignInResult
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.kotlin.core.Amplify
import timber.log.Timber

class ConfirmSignInFlow(
    private val params: SignInParams
) {
    suspend operator fun invoke(): SignInResult {
        return try {
            val result = Amplify.Auth.confirmSignIn(
                params.password
            )
            // Attributes are fetched only once the sign-in is done; a pending step leaves cuid empty.
            val cuid = if (result.isSignedIn) {
                val userAttributes = Amplify.Auth.fetchUserAttributes()
                // Takes the first attribute whose key matches custom:cuid; if there is none, the
                // null becomes an empty string in the result.
                userAttributes.firstOrNull { it.key == AuthUserAttributeKey.custom("custom:cuid") }?.value
            } else {
                null
            }

            SignInResult(
                result.isSignedIn,
                when (result.nextStep.signInStep) {
                    // Only these two next steps map to an AuthStep; DONE and every other step give
                    // null.
                    AuthSignInStep.CONFIRM_SIGN_UP -> AuthStep.AccountConfirmation
                    AuthSignInStep.CONFIRM_SIGN_IN_WITH_NEW_PASSWORD -> AuthStep.CreatePassword
                    else -> null
                },
                null,
                cuid ?: ""
            )
        } catch (e: AuthException) {
            Timber.e(e)
            // Uses the underlying cause's message when there is one, and sets no next step.
            return SignInResult(
                false,
                null,
                e.cause?.message ?: e.message,
                ""
            )
        }
    }

}
