/*
 * Adapts a Retrofit user API to the UserWebService contract by turning each HTTP outcome into
 * either a result or an exception. The Rx methods pass every Retrofit Result through a flatMap
 * function that checks, in order, for transport errors, a missing response and non-2xx codes
 * before emitting the body. The suspend methods make the same checks inline on a plain Response.
 * Non-2xx error bodies go to createOnResponseErrorThrowable, and the hooks overridden here map
 * known API error types to account-specific exceptions.
 */
package com.renvodex.android.te2.user.api.webservice

import com.google.common.base.Optional
import com.renvodex.android.te2.user.api.IncorrectOtpException
import com.renvodex.android.te2.user.api.NoSuchProfileException
import com.renvodex.android.te2.user.api.json.model.request.CreateAccountRequest
import com.renvodex.android.te2.user.api.json.model.request.PasswordRequest
import com.renvodex.android.te2.user.api.json.model.request.UpdateUserRequest
import com.renvodex.android.te2.user.api.json.model.request.ValidateAccountRequest
import com.renvodex.android.te2.user.api.json.model.response.AccountResponse
import com.renvodex.android.te2.user.api.json.model.response.MeResponse
import com.renvodex.te2.core.api.ApiError
import com.renvodex.te2.core.api.BaseWebService
import com.renvodex.te2.core.api.GeneralResponseException
import com.renvodex.te2.core.auth.model.error.InternalServerErrorException

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import kotlinx.coroutines.withTimeout

import retrofit2.Response
import retrofit2.adapter.rxjava2.Result

/**
 * The suppression covers the unchecked cast of response.body() to T in the Single error handler.
 */
@Suppress("UNCHECKED_CAST")
class UserRetrofitWebService(userRetrofitApi: UserRetrofitApi) : BaseWebService<UserRetrofitApi>(userRetrofitApi), UserWebService {
    
    companion object {
        /**
         * Both error codes are compared by exact string equality with ApiError.errorType in
         * onParsedResponseErrorSuccess.
         */
        private const val ERROR_NON_EXISTENT_ACCOUNT_NAME = "ERROR_NON_EXISTENT_ACCOUNT_NAME"
        private const val ERROR_INCORRECT_OTP = "INCORRECT_OTP"
        private const val NO_EMAIL = "me"
    }

    /**
     * The timeout is 30000 ms, so a call that runs past 30 seconds is cancelled and the caller
     * gets a timeout exception. A 2xx response with a null body still fails, with
     * GeneralResponseException.
     */
    override suspend fun createAccountAsync(createAccountRequest: CreateAccountRequest): AccountResponse = withTimeout(30000) {
        val response = retrofitApi.createAccountAsync(createAccountRequest)
        if (!response.isSuccessful) throw createOnResponseErrorThrowable(response.code(), response.errorBody())
        response.body() ?: throw GeneralResponseException("Oops, something went wrong!")
    }

    override fun validateAccount(validateAccountRequest: ValidateAccountRequest, user: String?): Single<Optional<AccountResponse>> {
        // This uses the validate handler rather than the Single one, so a 204 reply completes with
        // Optional.absent instead of producing an error.
        return retrofitApi.validateAccount(validateAccountRequest, fillInUser(user)).flatMap(getValidateErrorHandlingFunction())
    }

    override fun updatePassword(passwordRequest: PasswordRequest, email: String?): Completable {
        // toCompletable drops the body, so callers only see success or the mapped error.
        return retrofitApi.updatePassword(passwordRequest, fillInUser(email)).flatMap(getSingleErrorHandlingFunction()).toCompletable()
    }

    override fun fetchProfile(): Single<MeResponse> {
        return retrofitApi.fetchProfile().flatMap(getSingleErrorHandlingFunction())
    }

    /**
     * Unlike createAccountAsync, this call is not wrapped in withTimeout.
     */
    override suspend fun fetchProfileAsync(): MeResponse {
        val response = retrofitApi.fetchProfileAsync()
        if (!response.isSuccessful) throw createOnResponseErrorThrowable(response.code(), response.errorBody())
        return response.body() ?: throw GeneralResponseException("Oops, something went wrong!")
    }

    override fun updateProfile(updateUserRequest: UpdateUserRequest): Completable {
        return retrofitApi.updateProfile(updateUserRequest).flatMap(getSingleErrorHandlingFunction()).toCompletable()
    }
    
    /**
     * Any response body is ignored, and the only failure path is a non-2xx code.
     */
    override suspend fun updateProfileAsync(updateUserRequest: UpdateUserRequest) {
        val response = retrofitApi.updateProfileAsync(updateUserRequest)
        if (!response.isSuccessful) throw createOnResponseErrorThrowable(response.code(), response.errorBody())
    }

    /**
     * The checks must run in this order because response() is null when isError is true. For
     * example, a network failure takes the first branch, a 404 the third and a 200 the last, which
     * emits the body cast to T.
     */
    private fun <T : Any> getSingleErrorHandlingFunction(): Function<Result<T>, SingleSource<T>> {
        return Function { result ->
            val response = result.response()
            when {
                result.isError -> SingleSource { observer -> observer.onError(createOnFailureThrowable(result.error()!!)) }
                response == null -> SingleSource { observer -> observer.onError(GeneralResponseException("Oops, something went wrong!")) }
                !response.isSuccessful -> SingleSource { observer -> observer.onError(createOnResponseErrorThrowable(response.code(), response.errorBody())) }
                else -> SingleSource { observer -> observer.onSuccess(response.body() as T) }
            }
        }
    }

    /**
     * Unlike the Single handler, a null response with no error falls through to the else branch
     * and emits absent. So a 204 gives absent, and a 200 with a body gives present.
     */
    private fun <T : Any> getValidateErrorHandlingFunction(): Function<in Result<T>, SingleSource<Optional<T>>> {
        return Function { result ->
            val response: Response<T>? = result.response()
            when {
                result.isError -> SingleSource { observer -> observer.onError(createOnFailureThrowable(result.error()!!)) }
                response != null && !response.isSuccessful -> SingleSource { observer -> observer.onError(createOnResponseErrorThrowable(response.code(), response.errorBody())) }
                // 204 No Content: nothing to return
                response != null && response.code() == 204 -> SingleSource { observer ->
                    observer.onSuccess(Optional.absent<T>())
                }
                else -> SingleSource { observer -> observer.onSuccess(Optional.fromNullable(response?.body())) }
            }
        }
    }

    @Throws(Throwable::class)
    private fun <T> handleResponse(response: Response<T>): T {
        val body = response.errorBody()
        if (!response.isSuccessful) throw createOnResponseErrorThrowable(response.code(), body)
        return response.body()!!
    }
    
    override fun fetchOTPForAccount(email: String?): Completable {
        return retrofitApi.fetchOTPForAccount(fillInUser(email)).flatMap(getSingleErrorHandlingFunction()).toCompletable()
    }

    /**
     * Error types other than the two known codes defer to the base class mapping.
     */
    override fun onParsedResponseErrorSuccess(apiError: ApiError): Exception {
        return if (apiError.errorType == ERROR_NON_EXISTENT_ACCOUNT_NAME) {
            NoSuchProfileException(apiError.message)
        } else if (apiError.errorType == ERROR_INCORRECT_OTP) {
            IncorrectOtpException(apiError.message)
        } else super.onParsedResponseErrorSuccess(apiError)
    }

    /**
     * An unparseable error body and an empty one (below) both surface as
     * InternalServerErrorException, so callers cannot tell them apart from a genuine server error.
     */
    override fun onFailedToParseResponseError(e: Exception): Exception {
        return InternalServerErrorException()
    }

    override fun onEmptyResponseErrorBody(): Exception {
        return InternalServerErrorException()
    }

    // Without an e-mail the request targets the signed-in user
    private fun fillInUser(email: String?): String {
        return email ?: NO_EMAIL
    }
}
