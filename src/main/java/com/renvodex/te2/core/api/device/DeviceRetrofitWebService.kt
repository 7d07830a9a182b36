/*
 * Wraps a Retrofit client for the device API. The constructor builds Moshi and Retrofit once, and
 * putDeviceInformation sends device details through it and turns HTTP error codes into exceptions.
 */
package com.renvodex.te2.core.api.device

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.net.HttpURLConnection
import java.util.Date
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class DeviceRetrofitWebService(baseUrl: String, interceptor: Interceptor?) {
    private var retrofitService: RetrofitDeviceApi

    init {
        // The RFC 3339 Date adapter is made nullSafe, so JSON nulls become null Dates instead of
        // failing.
        val moshi = Moshi.Builder()
                .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                .build()
        val retrofitBuilder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
        // With no interceptor, Retrofit builds its own default OkHttpClient; otherwise the shared
        // builder gets the interceptor added first.
        val client = when (interceptor) {
            null -> retrofitBuilder.build()
            else -> retrofitBuilder.client(SharedOkHttpClient.newOkHttpClientBuilder.apply {
                addInterceptor(interceptor)
            }.build()).build()
        }
        retrofitService = client.create(RetrofitDeviceApi::class.java)
    }

    suspend fun putDeviceInformation(deviceInformation: DeviceInformation) {
        val response = retrofitService.putDeviceInformation(deviceInformation)
        val responseCode = response.code()
        // 204 counts as success and 400–599 throws, while any other code, such as 200, also
        // returns normally.
        if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) return
        if (responseCode in 400..599) {
            throw IllegalStateException("response code was $responseCode")
        }
    }
}
