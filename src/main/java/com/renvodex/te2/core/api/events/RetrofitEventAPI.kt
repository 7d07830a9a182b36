/*
 * Declares the Retrofit GET for a venue's events from a start date, with both in the path; a null
 * day count leaves out the days query.
 */
package com.renvodex.te2.core.api.events

import com.renvodex.te2.core.model.Event
import com.renvodex.te2.core.util.WebArrayList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitEventAPI {

    @GET("venue/{venue_id}/events/{date_start}")
    suspend fun getEventsByVenueIdAndDateStart(@Path("venue_id") venueId: String,
                     @Path("date_start") dateStart: String,
                     @Query("days") days: Int?): Response<WebArrayList<Event>>
}
