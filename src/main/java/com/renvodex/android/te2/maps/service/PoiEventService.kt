/*
 * Declares the POI event endpoint, which Retrofit turns into a GET request returned as a deferred
 * Call.
 */
package com.renvodex.android.te2.maps.service

import com.renvodex.android.te2.maps.poi.PoiEventApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interface definition for Event API endpoints used by this module
 */
interface PoiEventService {

    /**
     * The leading slash makes the path start at the base URL's host root.
     */
    @GET("/v2/pois/{poiId}/events")
    @Headers("Content-Type: application/json")
    fun getEventsForPoi(@Path("poiId") poiId: String,
                        @Header("Accept-Language") language: String,
                        @Query("days") days: Int,
                        @Query("limit") limit: Int): Call<PoiEventApiResponse>

}
