/*
 * Declares the Retrofit endpoints for a venue's event calendar and event categories. Each takes
 * the venue id as a path segment and the language as an Accept-Language header.
 */
package com.renvodex.android.te2.events.events2.rest

import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface Events2Service {

    /**
     * Shares its path with fetchEventsListAsync; only the query differs, a single date here
     * against a day count there.
     */
    @GET(value = "/v2/venues/{venueId}/calendars/events")
    @Headers("Content-Type: application/json")
    fun fetchEventsByDateAsync(@Path("venueId") venueId: String, @Header("Accept-Language") language: String,
                               @Query("date") date: String): Deferred<Response<Events2ApiResponse>>

    @GET(value = "/v2/venues/{venueId}/calendars/events")
    @Headers("Content-Type: application/json")
    fun fetchEventsListAsync(@Path("venueId") venueId: String, @Header("Accept-Language") language: String,
                             @Query("days") numberOfDays: Int): Deferred<Response<Events2ApiResponse>>

    /**
     * Returns a Call rather than a Deferred, so the caller runs it with execute or enqueue.
     */
    @GET(value = "/v2/venues/{venueId}/event-categories")
    @Headers("Content-Type: application/json")
    fun fetchEventCategories(@Path("venueId") venueId: String,
                             @Header("Accept-Language") language: String): Call<Events2CategoriesApiResponse>
}
