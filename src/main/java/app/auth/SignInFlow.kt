/*
 * Signs a user in with email and password through Amplify, after first running SignOutFlow on the
 * data source's dispatcher. On a completed sign-in it copies the Cognito user-pool tokens into the
 * session manager and reads the custom:cuid attribute. It then maps the next step to an AuthStep
 * inside a SignInResult. Auth errors become failed results, except two cases. An unconfirmed user
 * is steered to account confirmation, and an unknown user is rethrown as
 * ApiException.UserNotFound.
 */
package app.auth

import app.auth.model.AuthStep
import app.auth.model.SignInParams
import app.auth.model.SignInResult
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.exceptions.service.UserNotConfirmedException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.domain.model.exceptions.ApiException
import kotlinx.coroutines.withContext
import timber.log.Timber

class SignInFlow(
    private val dataSource: CognitoAuthDataSource,
    private val params: SignInParams
) {
    suspend operator fun invoke(): SignInResult {
        return try {
            // Clear any existing session before signing in again
            withContext(dataSource.dispatcher) { SignOutFlow(dataSource).invoke() }
            val result = Amplify.Auth.signIn(
                params.email,
                params.password
            )
            // Requires both isSignedIn and a DONE step, which is stricter than ConfirmSignInFlow,
            // where isSignedIn alone is checked.
            val cuid = if (result.isSignedIn && result.nextStep.signInStep == AuthSignInStep.DONE) {
                // If the session is not an AWSCognitoAuthSession, the cast yields null and no
                // credentials are stored, but attributes are still fetched.
                val cognitoAuthSession = Amplify.Auth.fetchAuthSession() as? AWSCognitoAuthSession
                cognitoAuthSession?.let { session ->
                    val tokens = session.userPoolTokensResult.value
                    // Tokens go in as refresh, access, id; any missing token is stored as an empty
                    // string.
                    dataSource.sessionManager.setCognitoCredentials(
                        tokens?.refreshToken ?: "",
                        tokens?.accessToken ?: "",
                        tokens?.idToken ?: ""
                    )
                }
                val userAttributes = Amplify.Auth.fetchUserAttributes()
                userAttributes.firstOrNull { it.key == AuthUserAttributeKey.custom("custom:cuid") }?.value

            } else {
                null
            }
            SignInResult(
                result.isSignedIn,
                when (result.nextStep.signInStep) {
                    AuthSignInStep.CONFIRM_SIGN_UP -> AuthStep.AccountConfirmation
                    AuthSignInStep.CONFIRM_SIGN_IN_WITH_NEW_PASSWORD -> AuthStep.CreatePassword
                    else -> null
                },
                null,
                cuid ?: ""
            )
        } catch (e: AuthException) {
            Timber.e(e)
            when (e) {
                is UserNotConfirmedException -> {
                    // An unconfirmed user gets AccountConfirmation as the next step even though
                    // isSignedIn is false, so the caller can route to confirmation.
                    return SignInResult(
                        false,
                        AuthStep.AccountConfirmation,
                        e.cause?.message ?: e.message,
                        ""
                    )
                }
                is UserNotFoundException -> {
                    // This is not caught here, so it propagates to the caller instead of becoming
                    // a SignInResult.
                    throw ApiException.UserNotFound(e.message)
                }
                else -> {
                    return SignInResult(
                        false,
                        null,
                        e.cause?.message ?: e.message,
                        ""
                    )
                }
            }
        }
    }

}
