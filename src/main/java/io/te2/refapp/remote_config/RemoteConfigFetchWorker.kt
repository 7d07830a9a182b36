/*
 * Fetches and activates Firebase Remote Config as background work that runs only while a network
 * is connected. The companion enqueues it as unique work named by TAG with REPLACE, so a new
 * request replaces any pending or running one of that name. doWork maps the outcome onto
 * WorkManager results: success after activation, retry for Remote Config errors, and failure for
 * anything else.
 */
package io.te2.refapp.remote_config

import android.content.Context
import android.util.Log

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

import java.util.concurrent.CancellationException

import kotlinx.coroutines.tasks.await

class RemoteConfigFetchWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    companion object {
        const val TAG = "RemoteConfigFetchWorker"

        private fun createRemoteConfigFetchWorkRequest(): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            return OneTimeWorkRequest.Builder(RemoteConfigFetchWorker::class.java)
                    .setConstraints(constraints)
                    .build()
        }

        fun enqueueUniqueRemoteConfigFetchWorkRequest(context: Context): Operation {
            return WorkManager.getInstance(context)
                    .enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, createRemoteConfigFetchWorkRequest())
        }
    }

    override suspend fun doWork(): Result {
        return try {
            FirebaseRemoteConfig.getInstance().apply {
                // await suspends until the task finishes. Its Boolean result is dropped, so the
                // work succeeds whether or not new values were activated.
                fetchAndActivate().await()
            }

            Result.success()
        } catch (ex: Exception) {
            Log.e(TAG, "Exception", ex)

            when (ex) {
                is FirebaseRemoteConfigException -> Result.retry()
                else -> {
                    // Coroutine cancellation surfaces as this exception type, so stopped work is
                    // logged but not sent to Crashlytics, and it still returns failure.
                    if (ex !is CancellationException) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }

                    Result.failure()
                }
            }
        }
    }

}
