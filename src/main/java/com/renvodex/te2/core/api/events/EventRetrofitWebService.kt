/*
 * Fetches a venue's events over a span of days through Retrofit and post-processes them. A lazily
 * built Retrofit client, with an optional interceptor and a Gson date pattern, backs the single
 * suspend call. That call runs on the IO dispatcher, hands the response headers to the returned
 * list and updates each event.
 */
package com.renvodex.te2.core.api.events

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renvodex.te2.core.model.Event
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.renvodex.te2.core.util.WebArrayList
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**********
 * Retrofit implementation of Event Web service
 */

class EventRetrofitWebService(baseUrl: String, interceptor: Interceptor?) : CoroutineScope {

    private val job = Job()

    /**
     * Coroutines launched in this scope run on the main dispatcher and share one job as their
     * parent.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Built on first access, which happens inside the IO context of the fetch below.
     */
    private val retrofitService: RetrofitEventAPI by lazy {
        val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create()
        val retrofitBuilder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))

        val builder = SharedOkHttpClient.getNewOkHttpClientBuilder()
        if (interceptor != null) {
            builder.addInterceptor(interceptor)
        }
        retrofitBuilder
                .client(builder.build())
                .build().create(RetrofitEventAPI::class.java)
    }

    suspend fun retrieveEventsWithDayRange(venueId: String, startDate: Date, numberOfDays: Int):
            WebArrayList<Event>? {
        return withContext(Dispatchers.IO) {
            // The date segment is the Date's toString() text; the Gson pattern governs only JSON
            // dates in bodies.
            val response = retrofitService.getEventsByVenueIdAndDateStart(venueId, startDate.toString(), numberOfDays)
            if (response.isSuccessful) {
                // A null body is returned as null, skipping the header and event steps.
                val result = response.body()
                result?.setTtl(response.headers())
                result?.forEach {
                    it.updateEventTimesCategories()
                }
                return@withContext result
            } else {
                // A non-2xx reply becomes a plain Exception whose message is the error body text,
                // or null if there is none.
                throw Exception(response.errorBody()?.string())
            }
        }
    }
}
