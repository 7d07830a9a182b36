package app.auth

import com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException
import com.zenvinix.mobile.domain.model.exceptions.ApiException

/** The failure as an ApiException, told apart as confirmSignUp tells it. */
fun Throwable.toApiException(): ApiException = when (this) {
    is ApiException -> this
    is UserNotFoundException -> ApiException.UserNotFound(message)
    is CodeMismatchException -> ApiException.VerificationCodeMismatch()
    else -> ApiException.Unknown(cause?.message ?: message)
}
