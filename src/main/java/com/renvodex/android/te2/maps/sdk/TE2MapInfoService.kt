/*
 * Declares Retrofit suspend calls for a venue's maps: one lists its map summaries, and the other
 * fetches a single map's full payload.
 */
package com.renvodex.android.te2.maps.sdk

import com.renvodex.android.te2.maps.sdk.model.MapDataPayload
import com.renvodex.android.te2.maps.sdk.model.Te2MapInfo
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface TE2MapInfoService {

    @GET("venue/{venueId}/map")
    @Headers("Content-Type: application/json")
    suspend fun getMapInfoList(@Path("venueId")venueId : String) : List<Te2MapInfo>

    /**
     * Each argument fills one path segment, and Retrofit URL-encodes the value before inserting
     * it.
     */
    @GET("venue/{venueId}/map/{mapId}/{mapVersion}")
    suspend fun getMapDataPayloadItem(
        @Path("venueId") venueId: String,
        @Path("mapId") mapId: String,
        @Path("mapVersion") mapVersion: String
    ): MapDataPayload

}
