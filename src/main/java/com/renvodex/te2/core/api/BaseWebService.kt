/*
 * Base for web services that wrap an API object and turn HTTP error responses and call failures
 * into exceptions. Subclasses can change how a parsed, unparsable or missing error body maps to an
 * exception.
 */
package com.renvodex.te2.core.api

import com.google.gson.Gson
import com.renvodex.te2.core.auth.model.error.InternalServerErrorException
import com.renvodex.te2.core.auth.model.error.ServiceUnavailableException
import java.net.SocketTimeoutException
import okhttp3.ResponseBody

abstract class BaseWebService<out R> constructor(protected val retrofitApi: R) {

    companion object {
        const val GENERAL_EXCEPTION_MESSAGE = "Oops, something went wrong!"
        private val gsonInstance: Gson = Gson()
    }

    /**
     * 500 and 503 get dedicated exceptions without reading the body; any other code, such as 404,
     * is parsed from the body.
     */
    fun createOnResponseErrorThrowable(responseCode: Int, body: ResponseBody?): Exception {
        return when (responseCode) {
            500 -> InternalServerErrorException()
            503 -> ServiceUnavailableException()
            else -> parseApiErrorForThrowable(body)
        }
    }

    private fun parseApiErrorForThrowable(response: ResponseBody?): Exception {
        return if (response != null) {
            try {
                // string() reads the whole body once. A body that is not valid ApiError JSON
                // throws here and goes to onFailedToParseResponseError.
                val apiError = gsonInstance.fromJson(response.string(), ApiError::class.java)
                onParsedResponseErrorSuccess(apiError)
            } catch (e: Exception) {
                e.printStackTrace()
                onFailedToParseResponseError(e)
            }
        } else {
            onEmptyResponseErrorBody()
        }
    }

    protected open fun onParsedResponseErrorSuccess(apiError: ApiError): Exception =
            GeneralResponseException(apiError.message ?: GENERAL_EXCEPTION_MESSAGE)

    protected open fun onFailedToParseResponseError(e: Exception): Exception =
            GeneralResponseException(GENERAL_EXCEPTION_MESSAGE, e)

    protected open fun onEmptyResponseErrorBody(): Exception =
            GeneralResponseException(GENERAL_EXCEPTION_MESSAGE)

    /**
     * Timeouts are returned unchanged. Every other failure is wrapped in GeneralResponseException
     * with the general message, keeping the original as its cause.
     */
    fun createOnFailureThrowable(throwable: Throwable): Exception = when (throwable) {
        is SocketTimeoutException -> throwable
        else -> GeneralResponseException(GENERAL_EXCEPTION_MESSAGE, throwable)
    }

}
