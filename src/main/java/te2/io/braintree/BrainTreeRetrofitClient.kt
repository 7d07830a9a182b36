/*
 * Gives Braintree code one suspend call that fetches a venue's publishable payment key over
 * Retrofit. The service behind it is built lazily on an OkHttp client from SharedOkHttpClient,
 * with BrainTreeModule.authManager wired in as both authenticator and interceptor, and Moshi
 * parses RFC 3339 dates.
 */
package te2.io.braintree

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renvodex.te2.core.api.commerce.ApiPublishableKey
import com.renvodex.te2.core.auth.AuthInterceptor
import com.renvodex.te2.core.auth.Te2Authenticator
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

class BrainTreeRetrofitClient(
    baseUrl: String,
    val venueId: String,
    val language: String
) {

    /**
     * Built once per client instance, on first access. baseUrl is captured here, so it is fixed
     * for this instance's lifetime.
     */
    private val commerceService: BrainTreeService by lazy {
        val okHttpClientBuilder = SharedOkHttpClient.newOkHttpClientBuilder.apply {
            authenticator(Te2Authenticator(BrainTreeModule.authManager))
            addInterceptor(AuthInterceptor(BrainTreeModule.authManager))
        }
        val moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .build()
        Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClientBuilder.build())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build().create(BrainTreeService::class.java)
    }

    /**
     * The lazy service is first touched inside withContext(Dispatchers.Default), so its
     * construction runs off the caller's thread. await then suspends until the call finishes.
     * Non-2xx replies come back inside the Response, while network failures throw.
     */
    suspend fun getBrainTreeClientKeyAsync(
        venueId: String,
        placeId: String?
    ): Response<ApiPublishableKey> {
        return withContext(Dispatchers.Default) {
            commerceService
        }.getBrainTreeClientKeyAsync(venueId).await()
    }
}
