/*
 * Queues a beacon standing-offer report as background work and sends it at most once per ten
 * hours. queueStandingOffer packs beacon and location values into input data and enqueues a
 * one-time request that needs a network connection. All requests share one unique name, so they
 * form a single chain. doWork reads the last-sent time from a preferences file and drops the
 * request when less than ten hours have passed. Otherwise it hands the inputs to the tracker
 * module and stores the new send time. Any error other than cancellation leads to a retry.
 */
package com.renvodex.android.te2.tracker.standingoffer

import android.content.Context
import android.util.Log

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvodex.android.te2.tracker.TrackerModule
import com.renvodex.te2.core.caching.SharedPreferencesCoroutine

import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

class StandingOfferWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    companion object {
        private const val TAG = "StandingOfferWorker"

        val SHARED_PREFERENCES_FILE_NAME = "standingOfferSharedPrefs"
        private const val KEY_STANDING_OFFER_RETRY_COUNT = "KEY_STANDING_OFFER_RETRY_COUNT"
        private const val KEY_LAST_SENT_STANDING_OFFER_TIME = "KEY_LAST_SENT_STANDING_OFFER_TIME"
        private const val UNIQUE_WORK_NAME = "StandingOfferWorkerQueue"

        private const val KEY_PROXIMITY_UUID = "KEY_PROXIMITY_UUID"
        private const val KEY_MAJOR = "KEY_MAJOR"
        private const val KEY_MINOR = "KEY_MINOR"
        private const val KEY_LATITUDE = "KEY_LATITUDE"
        private const val KEY_LONGITUDE = "KEY_LONGITUDE"
        private const val KEY_ACCURACY = "KEY_ACCURACY"

        fun queueStandingOffer(proximityUUID: String, major: Int, minor: Int, latitude: Double,
                               longitude: Double, accuracy: Float, context: Context) {

            val workData = workDataOf(
                    KEY_PROXIMITY_UUID to proximityUUID,
                    KEY_MAJOR to major,
                    KEY_MINOR to minor,
                    KEY_LATITUDE to latitude,
                    KEY_LONGITUDE to longitude,
                    KEY_ACCURACY to accuracy
            )

            val worker = OneTimeWorkRequestBuilder<StandingOfferWorker>()
                    .setInputData(workData)
                    .setConstraints(Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build())
                    .build()

            // APPEND_OR_REPLACE runs each request after pending ones, but starts a fresh chain if
            // the earlier work failed or was cancelled, so a throttled failure does not block
            // later requests.
            WorkManager.getInstance(context).enqueueUniqueWork(UNIQUE_WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, worker)
        }
    }

    override suspend fun doWork() = try {
        Log.v(TAG, "doWork started")
        val sharedPreferences = SharedPreferencesCoroutine(applicationContext, SHARED_PREFERENCES_FILE_NAME)
        val lastSentTime = sharedPreferences.getLong(KEY_LAST_SENT_STANDING_OFFER_TIME)
        val currentTime = System.currentTimeMillis()
        // Only check for standing offers if it's been at least 10 hours since our last sent time
        if (currentTime - lastSentTime < TimeUnit.HOURS.toMillis(10)) {
            // Failure ends this request without retry; for example, a run 3 hours after the last
            // send is dropped, while one 11 hours after goes ahead.
            Result.failure()
        } else {
            val uuid = inputData.getString(KEY_PROXIMITY_UUID)!!
            // Missing numeric inputs fall back to zero; only the UUID is required.
            val major = inputData.getInt(KEY_MAJOR, 0)
            val minor = inputData.getInt(KEY_MINOR, 0)
            val latitude = inputData.getDouble(KEY_LATITUDE, 0.0)
            val longitude = inputData.getDouble(KEY_LONGITUDE, 0.0)
            val accuracy = inputData.getFloat(KEY_ACCURACY, 0f)
            TrackerModule.instance!!.onBeaconStandingOffer(uuid, major, minor, latitude, longitude, accuracy)

            // The time is saved only after the tracker call returns, so an exception before this
            // point keeps the old time and the retry can send again.
            sharedPreferences.putLong(KEY_LAST_SENT_STANDING_OFFER_TIME, currentTime)
            Log.v(TAG, "doWork completed")
            Result.success()
        }
    } catch (exception: Exception) {
        Log.v(TAG, "doWork failed")
        exception.printStackTrace()
        // Cancellation is rethrown so the coroutine stops as cancelled rather than being turned
        // into a retry.
        if (exception is CancellationException) throw exception
        else if (exception !is UnknownHostException) FirebaseCrashlytics.getInstance().recordException(exception)
        // Retry asks WorkManager to run this request again later under its backoff policy.
        Result.retry()
    }
}
