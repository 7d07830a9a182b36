/*
 * Describes account and profile operations using plain RxJava types and suspend functions that
 * return decoded bodies, so Retrofit's Result and Response wrappers do not appear in the
 * signatures. Completable marks operations whose only outcome is success or failure, and a failing
 * suspend call can only report it by throwing, since its non-null return leaves no other channel.
 */
package com.renvodex.android.te2.user.api.webservice

import com.google.common.base.Optional
import com.renvodex.android.te2.user.api.json.model.request.CreateAccountRequest
import com.renvodex.android.te2.user.api.json.model.request.PasswordRequest
import com.renvodex.android.te2.user.api.json.model.request.UpdateUserRequest
import com.renvodex.android.te2.user.api.json.model.request.ValidateAccountRequest
import com.renvodex.android.te2.user.api.json.model.response.AccountResponse
import com.renvodex.android.te2.user.api.json.model.response.MeResponse

import io.reactivex.Completable
import io.reactivex.Single

interface UserWebService {

    /**
     * Email and user are nullable here but non-null in UserRetrofitApi, so an implementation has
     * to handle null before it builds a request.
     */
    fun updatePassword(passwordRequest: PasswordRequest, email: String?): Completable

    suspend fun createAccountAsync(createAccountRequest: CreateAccountRequest): AccountResponse

    fun fetchOTPForAccount(email: String?): Completable

    suspend fun fetchProfileAsync(): MeResponse

    fun fetchProfile(): Single<MeResponse>

    fun updateProfile(updateUserRequest: UpdateUserRequest): Completable

    suspend fun updateProfileAsync(updateUserRequest: UpdateUserRequest)

    fun validateAccount(validateAccountRequest: ValidateAccountRequest, user: String?): Single<Optional<AccountResponse>>

}
