/*
 * Fetches park opening hours over HTTP with Retrofit. The response body is decoded by a Moshi
 * instance that knows Joda LocalDate, LocalDateTime and RFC 3339 Date values. The service proxy is
 * built lazily on the first request and then reused. Each request runs on the IO dispatcher, so
 * callers can suspend from any thread.
 */
package com.renvodex.android.te2.venue.openhours.remote

import com.renvodex.te2.core.model.openinghours.ParkHoursData
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

class HoursRetrofitClient(
        private val baseUrl: String
){

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one client
     * and proxy.
     */
    private val hoursService: HoursService by lazy {
        val client = createHttpClient()

        val moshi = Moshi.Builder()
                .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                .add(LocalDate::class.java, LocalDateConverterMoshi())
                .add(LocalDateTime::class.java, LocalDateTimeConverterMoshi())
                .build()

        Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(client)
                .build()
                .create(HoursService::class.java)
    }

    suspend fun getParkHoursData(
            venueId: String?,
            days: Int,
            language: String?
    ): Response<ParkHoursData> {
        return withContext(Dispatchers.IO) {
            // Retrofit places non-success HTTP statuses inside the returned Response instead of
            // throwing. Transport failures surface as exceptions.
            hoursService.getParkHours(venueId, days, language)
        }
    }

    private fun createHttpClient(): OkHttpClient = SharedOkHttpClient.newOkHttpClientBuilder.build()

}
