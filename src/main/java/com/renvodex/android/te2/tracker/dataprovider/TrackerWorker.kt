/*
 * queueTrackerEvent turns an event into JSON with its Moshi adapter and tags it with a type
 * string. It packs the id, the enterExit flag and the TrackerConfig's server settings into the
 * work data, then enqueues a one-time request that waits for the upload delay and a network
 * connection. Later, doWork reads the same keys back and builds a web service from the stored
 * settings. It chooses the upload call by type, parses the JSON again and sends it. It returns
 * success, retry or failure to WorkManager.
 */
package com.renvodex.android.te2.tracker.dataprovider

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.renvodex.android.te2.tracker.TrackerConfig
import com.renvodex.te2.core.api.tracker.TrackerRetrofitWebService
import com.renvodex.te2.core.model.AppNotificationStateEvent
import com.renvodex.te2.core.model.BeaconEvent
import com.renvodex.te2.core.model.BeaconEventAdapter
import com.renvodex.te2.core.model.CouponActionEvent
import com.renvodex.te2.core.model.MessageActionEvent
import com.renvodex.te2.core.model.MessageLinkTappedEvent
import com.renvodex.te2.core.model.RegionEvent
import com.renvodex.te2.core.model.RegionEventAdapter
import com.renvodex.te2.core.model.TrackerEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Sends one queued tracker event to the tracker server once a network is available, retrying
 * with backoff while the server cannot be reached. The event travels as JSON in the work data,
 * with the server settings of the [TrackerConfig] that queued it.
 */
class TrackerWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    /**
     * Returns failure, so the work is not tried again, when the event JSON is missing, the type is
     * not one of the six known types, or a parse gives null. It returns retry when the server call
     * returns false or throws an IOException.
     */
    override suspend fun doWork(): Result {
        val json = inputData.getString(KEY_EVENT) ?: return Result.failure()
        val id = inputData.getString(KEY_ID)
        val enterExit = inputData.getBoolean(KEY_ENTER_EXIT, false)
        // Requires a base URL in the work data. queueTrackerEvent always writes one from
        // trackerConfig.baseUrl.
        val webService = TrackerRetrofitWebService(inputData.getString(KEY_BASE_URL)!!,
                BasicAuthenticationInterceptor(inputData.getString(KEY_USERNAME), inputData.getString(KEY_PASSWORD),
                        inputData.getString(KEY_CONTENT_VERSION)))
        return try {
            val sent = when (inputData.getString(KEY_TYPE)) {
                TYPE_REGION -> {
                    // The return inside this branch ends doWork with failure, not just this branch
                    // of the when.
                    val event = parseRegionEvent(json) ?: return Result.failure()
                    // An id marks a geofence or venue enter or exit. Without one, the event goes
                    // as a location update and enterExit is not used.
                    if (id != null) webService.trackGeofenceEnterExit(id, enterExit, event)
                    else webService.trackLocationUpdate(event)
                }
                TYPE_BEACON -> webService.trackBeaconEnterExit(enterExit, parseBeaconEvent(json) ?: return Result.failure())
                TYPE_MESSAGE_ACTION -> webService.trackMessageAction(parseMessageActionEvent(json) ?: return Result.failure())
                TYPE_MESSAGE_LINK_TAPPED -> webService.trackMessageLinkTapped(parseMessageLinkTappedEvent(json) ?: return Result.failure())
                TYPE_COUPON_ACTION -> webService.trackCouponAction(parseCouponActionEvent(json) ?: return Result.failure())
                TYPE_APP_NOTIFICATION_STATE -> webService.trackAppNotificationState(parseAppNotificationStateEvent(json) ?: return Result.failure())
                else -> return Result.failure()
            }
            // When the service returns false the request is retried, and the 30-second exponential
            // backoff set at enqueue time applies.
            if (sent) Result.success() else Result.retry()
        } catch (e: java.io.IOException) {
            Log.w(TAG, "doWork: tracker server not reached", e)
            Result.retry()
        }
    }

    companion object {
        private const val TAG = "TrackerWorker"
        private const val KEY_EVENT = "KEY_EVENT"
        private const val KEY_TYPE = "KEY_TYPE"
        private const val KEY_ID = "KEY_ID"
        private const val KEY_ENTER_EXIT = "KEY_ENTER_EXIT"
        private const val KEY_BASE_URL = "KEY_BASE_URL"
        private const val KEY_USERNAME = "KEY_USERNAME"
        private const val KEY_PASSWORD = "KEY_PASSWORD"
        private const val KEY_CONTENT_VERSION = "KEY_CONTENT_VERSION"
        private const val TYPE_REGION = "region"
        private const val TYPE_BEACON = "beacon"
        private const val TYPE_MESSAGE_ACTION = "messageAction"
        private const val TYPE_MESSAGE_LINK_TAPPED = "messageLinkTapped"
        private const val TYPE_COUPON_ACTION = "couponAction"
        private const val TYPE_APP_NOTIFICATION_STATE = "appNotificationState"

        /**
         * Reads and writes Dates as RFC 3339 strings, with null allowed, and adds the region and
         * beacon adapters. Both queueing and sending use this same instance.
         */
        val moshi: Moshi = Moshi.Builder()
                .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                .add(RegionEventAdapter())
                .add(BeaconEventAdapter())
                .build()

        /**
         * Each adapter is built on its first use, not when the companion is loaded.
         */
        val regionEventJsonAdapter: JsonAdapter<RegionEvent> by lazy(RegionEventJsonAdapterProvider)
        val beaconEventJsonAdapter: JsonAdapter<BeaconEvent> by lazy(BeaconEventJsonAdapterProvider)
        val messageActionEventJsonAdapter: JsonAdapter<MessageActionEvent> by lazy(MessageActionEventJsonAdapterProvider)
        val messageLinkTappedEventJsonAdapter: JsonAdapter<MessageLinkTappedEvent> by lazy(MessageLinkTappedEventJsonAdapterProvider)
        val couponActionEventJsonAdapter: JsonAdapter<CouponActionEvent> by lazy(CouponActionEventJsonAdapterProvider)
        val appNotificationStateEventJsonAdapter: JsonAdapter<AppNotificationStateEvent> by lazy(AppNotificationStateEventJsonAdapterProvider)

        /**
         * Queues the event for upload after the configured upload delay. The id and enterExit flag
         * go with region and beacon events: a region event with an id is a geofence or venue
         * enter/exit, one without is a location update.
         */
        fun queueTrackerEvent(trackerEvent: TrackerEvent, trackerConfig: TrackerConfig, enterExit: Boolean, id: String?) {
            // These type strings must match the branches of doWork. A new event type needs a
            // branch in both places, or its work fails.
            val (type, json) = when (trackerEvent) {
                is BeaconEvent -> TYPE_BEACON to beaconEventJsonAdapter.toJson(trackerEvent)
                is RegionEvent -> TYPE_REGION to regionEventJsonAdapter.toJson(trackerEvent)
                is MessageActionEvent -> TYPE_MESSAGE_ACTION to messageActionEventJsonAdapter.toJson(trackerEvent)
                is MessageLinkTappedEvent -> TYPE_MESSAGE_LINK_TAPPED to messageLinkTappedEventJsonAdapter.toJson(trackerEvent)
                is CouponActionEvent -> TYPE_COUPON_ACTION to couponActionEventJsonAdapter.toJson(trackerEvent)
                is AppNotificationStateEvent -> TYPE_APP_NOTIFICATION_STATE to appNotificationStateEventJsonAdapter.toJson(trackerEvent)
                else -> {
                    // Event types without an adapter are logged and dropped, and nothing is
                    // enqueued.
                    Log.w(TAG, "queueTrackerEvent: no upload for " + trackerEvent.javaClass.simpleName)
                    return
                }
            }
            // For example, an uploadDelay of 5000 starts the work 5 seconds after queueing, once
            // connected. Retries then wait about 30, 60, 120 seconds and so on, doubling each
            // time.
            val request = OneTimeWorkRequestBuilder<TrackerWorker>()
                    .setInputData(workDataOf(
                            KEY_EVENT to json,
                            KEY_TYPE to type,
                            KEY_ID to id,
                            KEY_ENTER_EXIT to enterExit,
                            KEY_BASE_URL to trackerConfig.baseUrl,
                            KEY_USERNAME to trackerConfig.username,
                            KEY_PASSWORD to trackerConfig.password,
                            KEY_CONTENT_VERSION to trackerConfig.contentVersion))
                    .setInitialDelay(trackerConfig.uploadDelay.toLong(), TimeUnit.MILLISECONDS)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
            // Each call enqueues a separate request with no unique name, so two identical events
            // are uploaded twice.
            WorkManager.getInstance(trackerConfig.context).enqueue(request)
        }
    }
}
