package app.auth

import app.auth.model.SignUpResult
import timber.log.Timber
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.step.AuthSignUpStep
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.domain.model.exceptions.ApiException

/** Confirm user sign-up with verification code.
 *  @param username Cognito user
 *  @param code confirmation code
 *  @return the sign-up result, telling whether sign-up is complete and whether the confirm sign-up step is next
 *  @throws com.zenvinix.mobile.domain.model.exceptions.ApiException
 *  */
suspend fun confirmSignUp(username: String, code: String): SignUpResult {
    try {
        val result: AuthSignUpResult = Amplify.Auth.confirmSignUp(username, code)
        val isCompleted = result.isSignUpComplete
        val step = result.nextStep.signUpStep
        // Only the confirm step counts as needing confirmation, and the check is an identity
        // comparison on the enum constant, so any other next step reports false.
        val needNextStep = step === AuthSignUpStep.CONFIRM_SIGN_UP_STEP
        return SignUpResult(isCompleted, null, needNextStep, 0)
    } catch (e: AuthException) {
        Timber.e(e)
        // Every AuthException is logged before being mapped, then rethrown as an ApiException so
        // callers see one exception type. Unmapped errors prefer the cause's message and fall back
        // to the exception's own.
        throw when (e) {
            is UserNotFoundException -> ApiException.UserNotFound(e.message)
            is CodeMismatchException -> ApiException.VerificationCodeMismatch()
            else -> ApiException.Unknown(e.cause?.message ?: e.message)
        }
    }
}
