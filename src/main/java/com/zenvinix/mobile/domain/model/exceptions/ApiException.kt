package com.zenvinix.mobile.domain.model.exceptions

/** A failed account call, as the screens tell it apart. */
sealed class ApiException(message: String?) : Exception(message) {
    class UserNotFound(message: String?) : ApiException(message)
    class VerificationCodeMismatch : ApiException("Invalid verification code provided, please try again.")
    class Unknown(message: String?) : ApiException(message)
}
