/*
 * Declares suspending Retrofit endpoints that fetch app config, beacon regions and points of
 * interest, and that report tracking events. Each call returns Retrofit's Response, so callers
 * check the HTTP status themselves instead of relying on an exception for error codes. Paths are
 * relative to the base URL of the Retrofit instance that builds this interface, and request bodies
 * are serialized by that instance's converter.
 */
package com.renvodex.te2.core.api.tracker

import com.renvodex.te2.core.model.AppConfig
import com.renvodex.te2.core.model.AppNotificationStateEvent
import com.renvodex.te2.core.model.BeaconEvent
import com.renvodex.te2.core.model.BeaconInfo
import com.renvodex.te2.core.model.CouponActionEvent
import com.renvodex.te2.core.model.DeviceInformationEvent
import com.renvodex.te2.core.model.MessageActionEvent
import com.renvodex.te2.core.model.MessageLinkTappedEvent
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.RegionEvent
import com.renvodex.te2.core.model.TrackerAPIResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitTrackerAPI {

    @GET("app/config/{app_id}/android")
    suspend fun fetchConfig(@Path("app_id") appId: String) : Response<AppConfig>

    /**
     * Shares POST user/device with trackLocationUpdate; this version adds fenceId and event as
     * query parameters on the same body type.
     */
    @POST("user/device")
    suspend fun trackGeofenceEnterExit(
            @Query("fenceId") geofenceId: String,
            @Query("event") enterExit: String, // enter or exit
            @Body trackerEvent: RegionEvent) : Response<TrackerAPIResponse>

    @POST("beacon/detect")
    suspend fun trackBeaconEnterExit(
            @Query("event") enterExit: String, // enter or exit
            @Body beaconEvent: BeaconEvent) : Response<TrackerAPIResponse>

    /**
     * Uses the same endpoint and body type as trackBeaconEnterExit but sends no event query
     * parameter.
     */
    @POST("beacon/detect")
    suspend fun trackBeaconStandingOffer(@Body beaconEvent: BeaconEvent): Response<TrackerAPIResponse>

    /**
     * Five methods PUT to tracker/track, and only the body type sent differs between them.
     */
    @PUT("tracker/track")
    suspend fun trackAppNotificationState(@Body appNotificationStateEvent: AppNotificationStateEvent): Response<TrackerAPIResponse>

    @PUT("tracker/track")
    suspend fun trackDeviceInformationEvent(@Body deviceInformationEvent: DeviceInformationEvent): Response<TrackerAPIResponse>

    @PUT("tracker/track")
    suspend fun trackCouponAction(@Body couponActionEvent: CouponActionEvent): Response<TrackerAPIResponse>

    @PUT("tracker/track")
    suspend fun trackMessageLinkTapped(@Body messageLinkTappedEvent: MessageLinkTappedEvent): Response<TrackerAPIResponse>

    @PUT("tracker/track")
    suspend fun trackMessageAction(@Body networkAccessEvent: MessageActionEvent): Response<TrackerAPIResponse>

    @POST("user/device")
    suspend fun trackLocationUpdate(@Body trackerEvent: RegionEvent): Response<TrackerAPIResponse>

    /**
     * venueId is substituted into the path, and Retrofit URL-encodes path values unless told
     * otherwise.
     */
    @GET("venue/{venue_id}/beacon/regions")
    suspend fun fetchBeacons(@Path("venue_id") venueId: String): Response<List<BeaconInfo>>

    @GET("venue/{venue_id}/poi/all")
    suspend fun fetchPoiAllBeacons(@Path("venue_id") venueId: String): Response<List<Poi>>

}
