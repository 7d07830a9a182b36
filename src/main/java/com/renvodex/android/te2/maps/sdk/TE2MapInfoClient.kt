package com.renvodex.android.te2.maps.sdk

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renvodex.te2.core.network.BasicAuthenticationInterceptor
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

import java.util.Date

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Handles Retrofit service setup specific to the Map Info servers.
 */
class TE2MapInfoClient(serverConfig: ServerConfig, appId: String) {

    /**
     * Map info service. This is lazy initialized so this service,
     * all associated classes and the Retrofit's REST/OkHttp references are all on-demand allocated.
     */
    val mapInfoService: TE2MapInfoService by lazy {
        // The interceptor adds the server credentials and the app id to every request from this
        // client.
        val okHttpClient = SharedOkHttpClient.getNewOkHttpClientBuilder().apply {
            val username = serverConfig.username.orEmpty()
            val password = serverConfig.password.orEmpty()
            addInterceptor(BasicAuthenticationInterceptor(null, username, password, appId))
        }

        // RFC 3339 dates are parsed into Date. With nullSafe, a JSON null becomes a null Date
        // instead of throwing.
        val moshi = Moshi.Builder()
                .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                // LatLon has no generated adapter: Kotlin reflection reads it
                .add(KotlinJsonAdapterFactory())
                .build()

        // Retrofit rejects a base URL whose path does not end in '/', so one is appended when
        // missing.
        Retrofit.Builder()
                .baseUrl(serverConfig.baseUrl.let { url ->
                    if (!url.endsWith('/')) "$url/" else url
                })
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(okHttpClient.build())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
                .create(TE2MapInfoService::class.java)
    }

}
