/*
 * Calls the screen-flow HTTP API through a Retrofit ScreenFlowService that is built once, on first
 * use. The service uses the shared OkHttp builder with the module's auth manager, and Moshi that
 * reads and writes Dates as RFC 3339. Each method obtains the service inside
 * withContext(Dispatchers.Default), then starts the request and awaits its Deferred in the
 * caller's context. Every call sends language, and the fetch calls also send customerId and the
 * fixed "user-preferences" value.
 */
package te2.io.userpreferences.service

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renvodex.te2.core.auth.AuthInterceptor
import com.renvodex.te2.core.auth.Te2Authenticator
import com.renvodex.te2.core.network.BaseModuleConfig
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import te2.io.userpreferences.UserPreferencesModule
import te2.io.userpreferences.models.ScreenFlow
import te2.io.userpreferences.models.UserTag

internal class ScreenFlowClient(val config: BaseModuleConfig, val customerId: String, val language: String) {
    /**
     * The lazy block runs on the first access only, so the first call pays the client and Retrofit
     * setup on Dispatchers.Default.
     */
    private val screenFlowService: ScreenFlowService by lazy {
        val httpClientBuilder = SharedOkHttpClient.newOkHttpClientBuilder
        // The authenticator is invoked by OkHttp on authentication challenges, while the
        // interceptor runs on every request.
        httpClientBuilder.authenticator(Te2Authenticator(UserPreferencesModule.authManager))
        httpClientBuilder.addInterceptor(AuthInterceptor(UserPreferencesModule.authManager))
        // create a Moshi instance configured to handle Java's Date
        val moshi = Moshi.Builder()
                .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                .build()
        Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(httpClientBuilder.build())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
                .create(ScreenFlowService::class.java)
    }

    /**
     * Only the lazy lookup runs on Default; with a plain body type, a non-2xx response makes
     * await() throw.
     */
    suspend fun getUserScreenFlowsByCustomer(): ScreenFlow = withContext(Dispatchers.Default) {
            screenFlowService
    }.getUserScreenFlowsByCustomer(customerId, "user-preferences", language).await()

    suspend fun getUserScreenFlowsByVenue(venueId: String): ScreenFlow = withContext(Dispatchers.Default) {
            screenFlowService
    }.getUserScreenFlowsByVenueAsync(customerId, venueId, "user-preferences", language).await()

    /**
     * The Response-returning variants let callers read the status code and error body without an
     * exception.
     */
    suspend fun getScreenFlowsByCustomer(): Response<ScreenFlow> = withContext(Dispatchers.Default) {
            screenFlowService
    }.getScreenFlowsByCustomerAsync(customerId, "user-preferences", language).await()

    suspend fun getScreenFlowsByVenue(venueId: String): Response<ScreenFlow> = withContext(Dispatchers.Default) {
            screenFlowService
    }.getScreenFlowsByVenueAsync(customerId, venueId, "user-preferences", language).await()

    /**
     * Unlike the fetch calls, the tag post sends only the tags and language, without customerId.
     */
    suspend fun postUserTags(tags: List<UserTag>): Response<Void> = withContext(Dispatchers.Default) {
                screenFlowService
    }.postUserTagsAsync(tags, language).await()
}
