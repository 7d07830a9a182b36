/*
 * Registers this install with the backend from a WorkManager job that runs once the network is
 * connected and 20 seconds have passed. doWork drives the flow: it gets the Firebase push token,
 * passes it to the application's tracker module on the main thread, then uploads a
 * DeviceInformation record. The upload is skipped when the record matches the JSON copy of the
 * last successful upload, which is kept in a private shared-preferences file. That copy is written
 * only after putDeviceInformation returns, so a failed upload is attempted again on the next run.
 * Every exception ends in Result.retry(), and all but cancellation are also reported to
 * Crashlytics.
 */
package io.te2.defaults.services

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.renvodex.te2.core.api.device.DeviceInformation
import com.renvodex.te2.core.caching.SharedPreferencesCoroutine
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

import io.te2.defaults.BaseApplication
import io.te2.defaults.R

import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Worker responsible for registering the application for push/tracking.
 */
class RegistrationWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
    companion object {
        const val TAG = "RegistrationWorker"
        private const val registrationServiceFileName = "RegistrationPrefFile"
        /**
         * The value stored under this key is the whole last-sent DeviceInformation serialized as
         * JSON, not only a user id.
         */
        private const val KEY_LAST_SENT_DEVICE_INFORMATION = "lastSentAppUserId"
        private const val PLATFORM = "ANDROID"

        /**
         * Each call adds a separate one-time request because no unique work name is used, so
         * repeated calls can queue several registrations.
         */
        fun enqueueWorkRequest(context: Context) {
            Log.d(TAG, "enqueueWorkRequest: called")
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val workRequest = OneTimeWorkRequest.Builder(RegistrationWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(20, TimeUnit.SECONDS)
                .build()
            WorkManager.getInstance(context).enqueue(workRequest)
        }
    }

    private var sharedPreferencesCoroutine: SharedPreferencesCoroutine =
        SharedPreferencesCoroutine(appContext, registrationServiceFileName)

    override suspend fun doWork(): Result {
        try {
            // A null token becomes an empty string, which is still given to the tracker and sent
            // in the record.
            val pushToken = getPushToken() ?: ""
            val appUserId = getAppUserId()
            val appServerAppId = applicationContext.getString(R.string.APP_SERVER_APP_ID)
            Log.i(TAG, "app user id$appUserId")
            Log.i(TAG, "user token $pushToken")
            // the tracker's start adds its observers, which only the main thread may do
            withContext(Dispatchers.Main) { startTracker(applicationContext, pushToken) }
            sendDeviceInfoIfNotAlreadySent(appUserId, appServerAppId, pushToken)
            return Result.success()
        } catch (e: Exception) {
            // Cancellation is kept out of Crashlytics, but it still returns retry like every other
            // failure.
            if (e !is CancellationException) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            return Result.retry()
        }
    }

    internal suspend fun getPushToken(): String? {
        val registrationTask = FirebaseInstanceId.getInstance()
            .instanceId
            .continueWith { task -> task.result?.token }
        // Suspends until the token task completes, failing with its exception otherwise
        return suspendCoroutine { continuation ->
            registrationTask.addOnCompleteListener {
                if (registrationTask.isSuccessful) {
                    continuation.resume(registrationTask.result)
                } else {
                    continuation.resumeWithException(registrationTask.exception!!)
                }
            }
        }
    }

    private fun getAppUserId(): String? {
        return AppUserIdSharedPrefs.getAppUserId()
    }

    /**
     * Passes the push token to the tracker and starts it if location permission is granted.
     * @param context the application context
     * @param pushToken the push token from Firebase Instance ID
     */
    private fun startTracker(context: Context, pushToken: String) {
        // This requires the application class to be BaseApplication; any other class throws here,
        // and doWork turns that into a retry.
        val baseApplication = context.applicationContext as BaseApplication
        val module = baseApplication.trackerModule
        // The token is set before the permission check, so the tracker config gets the token even
        // when the tracker is not started.
        module?.trackerConfig?.pushDeviceToken = pushToken

        // Only fine location is checked; without it the method returns before the module is
        // started.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "onCreate: permission check failed, user must grant location permissions")
            return
        }
        Log.d(TAG, "onCreate: starting TrakerModule")
        module?.start()
    }

    internal suspend fun sendDeviceInfoIfNotAlreadySent(appUserId: String?, appId: String, pushToken: String) {
        val deviceInformation = DeviceInformation()
        deviceInformation.platform = PLATFORM
        deviceInformation.appUserId = appUserId
        deviceInformation.pushDeviceToken = pushToken
        deviceInformation.appId = appId
        deviceInformation.version = BaseApplication.instance.appVersionName
        // The timestamp differs on every run but is not compared in
        // equalToLastSentDeviceInformation, so it never forces an upload by itself.
        deviceInformation.timestamp = System.currentTimeMillis()
        deviceInformation.userId = BaseApplication.instance.authManager.retrieveUserUUId()
        val sentAlready = equalToLastSentDeviceInformation(deviceInformation)
        if (sentAlready) {
            return
        }

        // If the web call throws, the exception skips the save below and reaches doWork, which
        // retries.
        withContext(Dispatchers.IO) {
            BaseApplication.instance.webServiceManager.putDeviceInformation(deviceInformation)
        }

        saveSuccessfulSendOfDeviceInformation(deviceInformation)
    }

    internal suspend fun saveSuccessfulSendOfDeviceInformation(deviceInformation: DeviceInformation) {
        sharedPreferencesCoroutine.putString(KEY_LAST_SENT_DEVICE_INFORMATION, createDeviceInformationString(deviceInformation))
    }

    private fun createDeviceInformationString(deviceInformation: DeviceInformation): String {
        val moshi = Moshi.Builder().build()
        return moshi.adapter(DeviceInformation::class.java).toJson(deviceInformation)
    }

    internal suspend fun getLastSentDeviceInformation(): String? {
        val lastSentAppUserId: String? = sharedPreferencesCoroutine.getString(KEY_LAST_SENT_DEVICE_INFORMATION)
        return lastSentAppUserId
    }

    /**
     * Returns false, meaning "send", when nothing is stored yet or the stored JSON cannot be
     * parsed.
     */
    internal suspend fun equalToLastSentDeviceInformation(deviceInformation: DeviceInformation): Boolean {
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(DeviceInformation::class.java)
        val lastSentDeviceInformationString: String = getLastSentDeviceInformation() ?: return false
        // A malformed stored string yields null instead of failing the worker, so the record is
        // sent again and the bad copy is overwritten.
        val lastSentDeviceInformation = withContext(Dispatchers.IO) {
            try {
                jsonAdapter.fromJson(lastSentDeviceInformationString)
            } catch (e: IOException) {
                null
            } catch (e: JsonDataException) {
                null
            }
        } ?: return false
        // Only app, appId, appUserId, label, pushDeviceToken, userId and version are compared. If
        // the only change since the last upload is the timestamp, this returns true and the upload
        // is skipped. If the push token has rotated from "a" to "b", it returns false and the
        // record is sent.
        val appUserIdsEqual = deviceInformation.app == lastSentDeviceInformation.app
                && deviceInformation.appId == lastSentDeviceInformation.appId
                && deviceInformation.appUserId == lastSentDeviceInformation.appUserId
                && deviceInformation.label == lastSentDeviceInformation.label
                && deviceInformation.pushDeviceToken == lastSentDeviceInformation.pushDeviceToken
                && deviceInformation.userId == lastSentDeviceInformation.userId
                && deviceInformation.version == lastSentDeviceInformation.version

        return appUserIdsEqual
    }
}
