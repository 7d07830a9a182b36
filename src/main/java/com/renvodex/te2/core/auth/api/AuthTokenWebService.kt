package com.renvodex.te2.core.auth.api

import com.renvodex.te2.core.auth.AuthTokenServiceInterceptor
import com.renvodex.te2.core.auth.model.AuthResponse
import com.renvodex.te2.core.auth.model.CredentialType
import com.renvodex.te2.core.auth.model.error.AuthException
import com.renvodex.te2.core.auth.model.TE2AuthRequest
import com.renvodex.te2.core.network.SharedOkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Asks the TE2 token service for access and refresh tokens.
 */
class AuthTokenWebService(baseUrl: String, interceptor: AuthTokenServiceInterceptor?) {

    interface RetrofitAuthTokenApi {
        @POST("auth/token")
        suspend fun acquireToken(@Body request: TE2AuthRequest): Response<AuthResponse>
    }

    private val api: RetrofitAuthTokenApi = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(SharedOkHttpClient.newOkHttpClientBuilder.apply {
                interceptor?.let { addInterceptor(it) }
            }.build())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(RetrofitAuthTokenApi::class.java)

    /**
     * The tokens. A refused sign-in with the user's own credentials throws its [AuthException] (the error that the
     * sign-in screen shows); a refused anonymous or refresh grant gives null.
     */
    suspend fun acquireToken(request: TE2AuthRequest): AuthResponse? {
        val response = api.acquireToken(request)
        return when {
            response.isSuccessful -> response.body()
            request.credentialType == CredentialType.ANONYMOUS || request.credentialType == CredentialType.REFRESH_TOKEN -> null
            else -> throw AuthException.from(response)
        }
    }
}
