/*
 * Exceptions for the app's errors. NetworkException's message joins apiFailureId and code with no
 * separator, so 12 and 404 give "Error: 12404".
 */
package com.zenvinix.mobile.domain.model.exceptions

sealed class CedarFairException(message: String) : Exception(message) {
    data class NetworkException(val url: String, val apiFailureId: Int, val code: Int, val errorBody: String) :
        CedarFairException(message = "Error: $apiFailureId$code")
}
