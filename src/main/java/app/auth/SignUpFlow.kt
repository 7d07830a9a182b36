/*
 * Registers a new account with Amplify, using the email as username. It sends profile fields, two
 * consent flags and the park id from the park config store as user attributes. The phone number is
 * sent only when the user opts into promotional SMS. The result reports whether sign-up finished
 * and whether a confirmation step follows; auth errors are logged and returned as a failed result.
 */
package app.auth

import app.auth.model.SignUpParams
import app.auth.model.SignUpResult
import app.poidetails.CoroutineUtils
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.step.AuthSignUpStep
import com.amplifyframework.kotlin.core.Amplify
import timber.log.Timber

class SignUpFlow(
    private val params: SignUpParams,
    private val dataSource: CognitoAuthDataSource
) {
    suspend operator fun invoke(): SignUpResult {
        return try {
            // Only AuthException is caught below, so any other exception thrown while reading the
            // park id propagates to the caller.
            val parkId = CoroutineUtils.getParkId(dataSource.parkConfigStore)
            // Boolean flags are sent in their toString form, "true" or "false", since attribute
            // values are strings.
            val attributes = mutableListOf(
                AuthUserAttribute(
                    AuthUserAttributeKey.email(),
                    params.email

                ),
                AuthUserAttribute(
                    AuthUserAttributeKey.givenName(),
                    params.firstName

                ),
                AuthUserAttribute(
                    AuthUserAttributeKey.familyName(),
                    params.lastName

                ),
                AuthUserAttribute(
                    AuthUserAttributeKey.birthdate(),
                    params.birthday
                ),
                AuthUserAttribute(
                    AuthUserAttributeKey.custom("custom:allow_newsletter"),
                    params.receiveNewsletters.toString()
                ),
                AuthUserAttribute(
                    AuthUserAttributeKey.custom("custom:allow_text"),
                    params.receivePromotionalSms.toString()
                ),
                AuthUserAttribute(
                    AuthUserAttributeKey.custom("custom:parkid"),
                    parkId
                )
            )
            // The attribute list is mutable so the phone number can be appended only in this case;
            // with SMS off, no phone attribute is sent at all.
            if (params.receivePromotionalSms)
                attributes.add(AuthUserAttribute(AuthUserAttributeKey.phoneNumber(), params.phoneNumber))

            val options = AuthSignUpOptions.builder()
                .userAttributes(attributes)
                .build()
            val signUpResult = Amplify.Auth.signUp(
                params.email,
                params.password,
                options
            )
            // The error is null on success; the third field is true only when the next step is
            // CONFIRM_SIGN_UP_STEP, and the last field is always 0 here.
            SignUpResult(
                signUpResult.isSignUpComplete,
                null,
                signUpResult.nextStep.signUpStep == AuthSignUpStep.CONFIRM_SIGN_UP_STEP,
                0
            )
        } catch (e: AuthException) {
            Timber.e(e)
            // Prefers the cause's message, and reports no confirmation step on failure.
            SignUpResult(
                false,
                e.cause?.message ?: e.message,
                false,
                0
            )
        }
    }

}
