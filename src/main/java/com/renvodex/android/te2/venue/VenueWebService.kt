/*
 * Sends venue lookups over Retrofit and returns the decoded venue together with the response
 * headers. The client is built lazily on first use, with Moshi reading Date fields as RFC 3339 and
 * a 10 MiB OkHttp disk cache in the app's cache directory. When an interceptor is supplied, it is
 * added to the shared client builder.
 */
package com.renvodex.android.te2.venue

import android.content.Context
import com.renvodex.te2.core.api.venue.RetrofitVenueAPI
import com.renvodex.te2.core.model.Venue
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import okhttp3.Cache
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.util.Date

internal class VenueWebService(context: Context, baseUrl: String, interceptor: Interceptor?) {

    /**
     * Both context and baseUrl are captured here, and the client is built on the first
     * getVenueInfo call, not in the constructor.
     */
    private val retrofitService: RetrofitVenueAPI by lazy {

        val moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .build()

        val builder = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
        val cacheFile = File(context.applicationContext.cacheDir, "venue_response")
        val clientBuilder: OkHttpClient.Builder =
            SharedOkHttpClient.newOkHttpClientBuilder.cache(Cache(cacheFile, 10 * 1024 * 1024))
        interceptor?.let {
            clientBuilder.addInterceptor(it)
        }
        builder.client(clientBuilder.build())
            .build()
            .create(RetrofitVenueAPI::class.java)
    }

    suspend fun getVenueInfo(venueId: String): Pair<Venue, Map<String, String>> {
        val response = retrofitService.getVenueDetails(venueId)
        // A non-2xx status ends in a generic Exception, while for a success response the body is
        // asserted non-null.
        if (response.isSuccessful) {
            val headers = HashMap<String, String>()
            extractHeader(response.headers(), headers)
            return Pair(response.body()!!, headers)
        } else {
            throw Exception("Failed to retrieve venue response")
        }
    }

    /**
     * When a header name repeats, each later value replaces the earlier one in the map, and a null
     * map is left untouched.
     */
    private fun extractHeader(headers: Headers, headerData: MutableMap<String, String>?) {
        headerData?.let {
            for (i in 0 until headers.size) {
                val key = headers.name(i)
                val value = headers.value(i)
                headerData.put(key, value)
            }
        }
    }

}
