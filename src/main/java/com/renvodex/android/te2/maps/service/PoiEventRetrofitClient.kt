/*
 * Builds one Retrofit client at construction, using a new builder from the shared OkHttp setup and
 * Moshi for JSON. POI event requests are then forwarded with the stored language and fixed query
 * values.
 */
package com.renvodex.android.te2.maps.service

import com.renvodex.android.te2.maps.poi.PoiEventApiResponse
import com.renvodex.te2.core.network.BaseModuleConfig
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

/**
 * Builds Retrofit client and exposes service endpoints
 * Retrieves endpoint configuration from [config]
 */
class PoiEventRetrofitClient(val config: BaseModuleConfig, val language: String) {

    private val poiEventService: PoiEventService

    init {
        val okhttpBuilder = SharedOkHttpClient.getNewOkHttpClientBuilder()

        // Date fields are read as RFC 3339 strings, and nullSafe maps a JSON null to a null Date.
        val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()
        val retrofit = Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(okhttpBuilder.build())
                .build()

        poiEventService = retrofit.create(PoiEventService::class.java)
    }

    /**
     * Returns a Call that has not run yet; the caller executes or enqueues it.
     */
    fun getEventsForPoi(poiId: String): Call<PoiEventApiResponse> =
            poiEventService.getEventsForPoi(poiId, language, DAYS_TO_FETCH, DAYS_MAX)

    /**
     * DAYS_TO_FETCH is sent as the days query parameter and DAYS_MAX as limit.
     */
    companion object {
        private const val DAYS_TO_FETCH = 90
        private const val DAYS_MAX = 3
    }

}
