/*
 * Sends tracking events and fetches venue beacons, points of interest and app configuration over
 * HTTP by passing each call to a Retrofit proxy of RetrofitTrackerAPI. The proxy is built on first
 * use, with an OkHttp client that carries the given interceptor and a Moshi converter. Until then,
 * baseUrl and interceptor are only stored. Track methods return whether the response succeeded;
 * fetch methods return the parsed body, or null.
 */
package com.renvodex.te2.core.api.tracker

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renvodex.te2.core.model.AppConfig
import com.renvodex.te2.core.model.AppNotificationStateEvent
import com.renvodex.te2.core.model.BeaconEvent
import com.renvodex.te2.core.model.BeaconEventAdapter
import com.renvodex.te2.core.model.BeaconInfo
import com.renvodex.te2.core.model.CouponActionEvent
import com.renvodex.te2.core.model.Detail
import com.renvodex.te2.core.model.DetailJsonAdapter
import com.renvodex.te2.core.model.DeviceInformationEvent
import com.renvodex.te2.core.model.MessageActionEvent
import com.renvodex.te2.core.model.MessageLinkTappedEvent
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.RegionEvent
import com.renvodex.te2.core.model.RegionEventAdapter
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

class TrackerRetrofitWebService(val baseUrl: String, val interceptor: Interceptor) : TrackerWebService {

    private val TAG = "TrackerRetrofitWS"

    /**
     * Built once, on first access. The default synchronized lazy mode means coroutines that race
     * on the first call share one instance. A bad baseUrl therefore fails at the first request,
     * not at construction.
     */
    private val retrofitService: RetrofitTrackerAPI by lazy {

        val client = SharedOkHttpClient.newOkHttpClientBuilder
                .addInterceptor(interceptor)
                .build()
        // Dates are read and written as RFC 3339 strings. nullSafe lets JSON null map to a null
        // Date instead of reaching the adapter.
        val moshi: Moshi = Moshi.Builder()
                .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                .add(Detail::class.java, DetailJsonAdapter())
                .add(RegionEventAdapter())
                .add(BeaconEventAdapter())
                .build()

        // Retrofit rejects a base URL whose path does not end in a slash, so baseUrl must keep
        // that form.
        Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(CoroutineCallAdapterFactory.invoke())
                .client(client)
                .build()
                .create(RetrofitTrackerAPI::class.java)
    }

    override suspend fun trackDeviceInformationEvent(deviceInformationEvent: DeviceInformationEvent): Boolean {
        // isSuccessful is true only for 2xx status codes, and the response body is discarded.
        // Exceptions from the call, such as network errors, are not caught here and reach the
        // caller.
        return retrofitService.trackDeviceInformationEvent(deviceInformationEvent).isSuccessful
    }

    override suspend fun trackGeofenceEnterExit(geofenceId: String, enterExit: Boolean, geofenceEvent: RegionEvent): Boolean {
        // The Boolean flag becomes the string the API expects: true sends "ENTER" and false sends
        // "EXIT".
        val ee = if (enterExit) ENTER else EXIT
        return retrofitService.trackGeofenceEnterExit(geofenceId, ee, geofenceEvent).isSuccessful
    }

    override suspend fun trackLocationUpdate(regionEvent: RegionEvent): Boolean {
        return retrofitService.trackLocationUpdate(regionEvent).isSuccessful
    }

    override suspend fun trackBeaconEnterExit(enterExit: Boolean, beaconEvent: BeaconEvent): Boolean {
        val ee = if (enterExit) ENTER else EXIT
        return retrofitService.trackBeaconEnterExit(ee, beaconEvent).isSuccessful
    }

    override suspend fun trackBeaconStandingOffer(beaconEvent: BeaconEvent): Boolean {
        return retrofitService.trackBeaconStandingOffer(beaconEvent).isSuccessful
    }

    override suspend fun fetchBeacons(venueId: String): List<BeaconInfo>? {
        // body() is null for a non-2xx response, so callers cannot tell an HTTP failure from a
        // missing body.
        return retrofitService.fetchBeacons(venueId).body()
    }

    override suspend fun fetchPoiAllBeacons(venueId: String): List<Poi>? {
        return retrofitService.fetchPoiAllBeacons(venueId).body()
    }

    override suspend fun trackMessageAction(event: MessageActionEvent): Boolean {
        return retrofitService.trackMessageAction(event).isSuccessful
    }

    override suspend fun trackMessageLinkTapped(event: MessageLinkTappedEvent): Boolean {
        return retrofitService.trackMessageLinkTapped(event).isSuccessful
    }

    override suspend fun trackCouponAction(event: CouponActionEvent): Boolean {
        return retrofitService.trackCouponAction(event).isSuccessful
    }

    override suspend fun trackAppNotificationState(event: AppNotificationStateEvent): Boolean {
        return retrofitService.trackAppNotificationState(event).isSuccessful
    }

    override suspend fun fetchConfig(appId: String): AppConfig? {
        return retrofitService.fetchConfig(appId).body()
    }

    companion object {
        /**
         * Shared by both enter/exit methods so geofence and beacon calls use identical values.
         */
        private const val ENTER = "ENTER"
        private const val EXIT = "EXIT"
    }
}
