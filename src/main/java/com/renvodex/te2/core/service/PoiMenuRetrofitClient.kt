/*
 * Calls the POI menu endpoint through a Retrofit service built on first use. The service gets an
 * OkHttp client from SharedOkHttpClient with a basic-authentication interceptor filled from the
 * config, plus a Moshi converter that reads RFC 3339 dates. Each request sends the language tag
 * given at construction.
 */
package com.renvodex.te2.core.service

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renvodex.te2.core.model.poimenu.ApiPoiMenu
import com.renvodex.te2.core.network.BaseModuleConfig
import com.renvodex.te2.core.network.BasicAuthenticationInterceptor
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

class PoiMenuRetrofitClient(val config: BaseModuleConfig, val language: String) {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build a single
     * service.
     */
    private val poiMenuServiceLazy = lazy {
        val newOkHttpClientBuilder = SharedOkHttpClient.getNewOkHttpClientBuilder()
        newOkHttpClientBuilder.addInterceptor(getInterceptor())

        val moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .build()

        Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(newOkHttpClientBuilder.build())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build().create(PoiMenuService::class.java)
    }

    suspend fun getPoiMenus(venueId: String, isCommerceEnabled: Boolean = true): Response<List<ApiPoiMenu>> {
        // The first-call build runs on Dispatchers.Default, off the caller's thread; HTTP error
        // statuses come back as an unsuccessful Response rather than an exception.
        return withContext(Dispatchers.Default) { getPoiMenuService() }.getPoiMenus(venueId, isCommerceEnabled, language).await()
    }

    private fun getInterceptor(): BasicAuthenticationInterceptor {
        return BasicAuthenticationInterceptor(config.appUserId, config.username, config.password, config.appId, config.contentVersion)
    }

    private fun getPoiMenuService(): PoiMenuService {
        return poiMenuServiceLazy.value
    }
}
