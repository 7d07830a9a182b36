/*
 * Declares the Retrofit HTTP endpoints for creating, verifying and updating accounts and profiles.
 * Several endpoints appear twice, once as an RxJava Single of Result and once as a coroutine
 * suspend function returning Response. Result carries transport failures as a value instead of an
 * error signal, and Response leaves non-2xx status codes for the caller to check.
 */
package com.renvodex.android.te2.user.api.webservice

import com.renvodex.android.te2.user.api.json.model.request.CreateAccountRequest
import com.renvodex.android.te2.user.api.json.model.request.PasswordRequest
import com.renvodex.android.te2.user.api.json.model.request.UpdateUserRequest
import com.renvodex.android.te2.user.api.json.model.request.ValidateAccountRequest
import com.renvodex.android.te2.user.api.json.model.response.AccountResponse
import com.renvodex.android.te2.user.api.json.model.response.MeResponse
import com.renvodex.android.te2.user.api.json.model.response.RetrieveAccountResponse

import io.reactivex.Single

import retrofit2.Call
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserRetrofitApi {

    @POST("v2/accounts/{email}/password")
    fun updatePassword(@Body passwordRequest: PasswordRequest, @Path("email") email: String): Single<Result<Unit>>

    @POST("v2/accounts/")
    fun createAccount(@Body createAccountRequest: CreateAccountRequest): Single<Result<AccountResponse>>

    /**
     * Same endpoint as createAccount; only the calling style differs.
     */
    @POST("v2/accounts/")
    suspend fun createAccountAsync(@Body createAccountRequest: CreateAccountRequest): Response<AccountResponse>

    @POST("v2/accounts/{email}/oneTimePassword")
    fun fetchOTPForAccount(@Path("email") email: String): Single<Result<Unit>>

    @GET("v2/accounts/me")
    suspend fun fetchProfileAsync(): Response<MeResponse>

    @GET("v2/accounts/me")
    fun fetchProfile(): Single<Result<MeResponse>>

    /**
     * Returns an unexecuted Call, so no request is sent until the caller runs execute() or
     * enqueue(); this endpoint uses the v1 path and looks an account up by uuid.
     */
    @GET("v1/accounts/{uuid}")
    fun retrieveAccount(@Path("uuid") userId: String): Call<RetrieveAccountResponse>

    @PUT("v2/accounts/me/profile")
    fun updateProfile(@Body updateUserRequest: UpdateUserRequest): Single<Result<Unit>>

    @PUT("v2/accounts/me/profile")
    suspend fun updateProfileAsync(@Body updateUserRequest: UpdateUserRequest): Response<Unit>

    @POST("v2/accounts/{user}/verification")
    fun validateAccount(@Body validateAccountRequest: ValidateAccountRequest, @Path("user") user: String): Single<Result<AccountResponse>>

}
