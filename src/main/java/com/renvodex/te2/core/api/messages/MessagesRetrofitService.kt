/*
 * Implements the message contract with a Retrofit client built eagerly at construction. The
 * optional interceptor and authenticator go onto a fresh OkHttp builder. A non-null venue id
 * selects the per-venue endpoint; otherwise all messages are fetched.
 */
package com.renvodex.te2.core.api.messages

import com.renvodex.te2.core.api.messages.model.MessageInfo
import com.renvodex.te2.core.network.SharedOkHttpClient
import okhttp3.Authenticator
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MessagesRetrofitService
constructor(baseUrl: String, interceptor: Interceptor? = null,
            authenticator: Authenticator? = null) : AsyncMessagesWebService {

    var retrofitService: RetrofitMessagesAPI

    init {
        val retrofitBuilder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
        val builder = SharedOkHttpClient.getNewOkHttpClientBuilder()
        interceptor?.let { builder.addInterceptor(it) }
        authenticator?.let { builder.authenticator(it) }
        retrofitService = retrofitBuilder.client(builder.build()).build().create(RetrofitMessagesAPI::class.java)
    }

    // Only the body is returned, so a non-2xx response or an empty body yields null rather than an
    // exception.
    override suspend fun getMessages(venueId: String?): List<MessageInfo>? =
            if (venueId != null) retrofitService.fetchAllUserMessagesByVenue(venueId).body()
            else retrofitService.fetchAllUserMessages().body()
}
