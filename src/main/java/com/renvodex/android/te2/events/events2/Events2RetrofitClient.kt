/*
 * Fetches a venue's event lists and categories over HTTP with Retrofit, passing the constructor's
 * venueId and language into every request. One service instance is built lazily on first use and
 * then shared by all three fetch methods. The two list fetches switch to the IO dispatcher and
 * await a deferred response, while categories come back as an unexecuted Call the caller must run.
 */
package com.renvodex.android.te2.events.events2

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renvodex.android.te2.events.events2.rest.Events2ApiResponse
import com.renvodex.android.te2.events.events2.rest.Events2CategoriesApiResponse
import com.renvodex.android.te2.events.events2.rest.Events2Service
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

class Events2RetrofitClient(val baseUrl: String, val venueId: String, val language: String) {

    /**
     * Built once, on first access, so an invalid baseUrl, such as one whose path lacks a trailing
     * slash, fails here rather than in the constructor.
     */
    private val events2Service: Events2Service by lazy {
        val httpClient = createHttpClient()

        // The null-safe wrapper lets JSON nulls for Date fields decode to null instead of failing.
        val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()
        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(httpClient)
                .build()
        retrofit.create(Events2Service::class.java)
    }

    suspend fun getEventsListData(days: Int) : Response<Events2ApiResponse> {
        return withContext(Dispatchers.IO) {
            events2Service.fetchEventsListAsync(venueId, language, days).await()
        }
    }

    suspend fun getEventsByDateData(date: String) : Response<Events2ApiResponse> {
        return withContext(Dispatchers.IO) {
            events2Service.fetchEventsByDateAsync(venueId, language, date).await()
        }
    }

    fun getEventCategories() : Call<Events2CategoriesApiResponse> {
        return events2Service.fetchEventCategories(venueId, language)
    }

    private fun createHttpClient(): OkHttpClient {
        return SharedOkHttpClient.getNewOkHttpClientBuilder().build()
    }
}
