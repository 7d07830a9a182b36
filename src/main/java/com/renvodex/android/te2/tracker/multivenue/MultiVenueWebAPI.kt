/*
 * Retrofit GET to a caller-supplied full URL, typed to return MultiVenueResponse.
 */
package com.renvodex.android.te2.tracker.multivenue

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface MultiVenueWebAPI {
    @GET
    fun getPlaces(@Url url: String): Call<MultiVenueResponse>
}
