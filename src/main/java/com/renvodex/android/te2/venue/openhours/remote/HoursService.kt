package com.renvodex.android.te2.venue.openhours.remote

import com.renvodex.te2.core.model.openinghours.ParkHoursData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The back end's park hours of a venue, for a number of days from today.
 */
interface HoursService {
    @GET("venue/{venue_id}/hours")
    suspend fun getParkHours(@Path("venue_id") venueId: String?,
                             @Query("days") days: Int,
                             @Query("language") language: String?): Response<ParkHoursData>
}
