/*
 * Fetches multi-venue data from a web address and exposes it as a suspending call, turning
 * Retrofit's callback API into a coroutine. Each call builds a fresh Moshi with RFC 3339 date
 * parsing, a Retrofit client and the MultiVenueWebAPI service, then enqueues getPlaces(url) and
 * suspends until a callback resumes it.
 */
package com.renvodex.android.te2.tracker.multivenue

import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Web call for multi-venue monitoring data.
 */
object MultiVenueDataRepository {
    val sMultiVenuePlacesLiveData: MutableLiveData<List<MultiVenuePlace>> = MutableLiveData()

    suspend fun getMultiVenuePlaceFromWeb(url: String): MultiVenueResponse? = suspendCoroutine { cont ->
        val moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .build()
        // Retrofit requires a base URL before build() succeeds.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://www.google.com")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        val multiVenueWebAPI: MultiVenueWebAPI = retrofit.create(MultiVenueWebAPI::class.java)
        val call = multiVenueWebAPI.getPlaces(url)
        call.enqueue(object: Callback<MultiVenueResponse> {
            override fun onResponse(call: Call<MultiVenueResponse>, response: Response<MultiVenueResponse>) {
                // An HTTP error status yields null rather than an exception, and a successful
                // response with an empty body also yields null; a network or conversion failure
                // reaches onFailure and is thrown from the suspend call.
                if (response.isSuccessful) {
                    cont.resume(response.body())
                } else {
                    cont.resume(null)
                }
            }

            override fun onFailure(call: Call<MultiVenueResponse>, t: Throwable) {
                cont.resumeWithException(t)
            }
        })
    }

}
