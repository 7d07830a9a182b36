/*
 * Retrofit binding for venue endpoints: venue details come from a suspending call with the id
 * placed in the path, while test device registration returns a Call the caller must enqueue or
 * execute.
 */
package com.renvodex.te2.core.api.venue

import com.renvodex.te2.core.model.TestDevice
import com.renvodex.te2.core.model.Venue
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RetrofitVenueAPI {
    @GET("venue/{venue_id}")
    suspend fun getVenueDetails(@Path("venue_id") venueId: String): Response<Venue>

    @POST("test/devices/register")
    fun setUpTestDevice(@Body params: RequestBody): Call<TestDevice>
}
