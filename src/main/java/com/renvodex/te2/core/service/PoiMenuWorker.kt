/*
 * Fetches point-of-interest menus for one venue as background work and publishes the result
 * through a LiveData shared across all runs. enqueue packs the venue ID and commerce flag into
 * input data, cancels earlier tagged requests, schedules a one-time request that waits for a
 * connected network, and returns that request's WorkInfo LiveData. doWork reads the inputs, calls
 * the repository client, and posts either the response body or a null Event.
 */
package com.renvodex.te2.core.service

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.poimenu.ApiPoiMenu

import java.util.concurrent.CancellationException

class PoiMenuWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    companion object {
        const val TAG = "CorePoiMenuW"

        private const val POI_MENU_KEY_TAG = "api-poi-menu-tag"
        private const val KEY_VENUE_ID = "PoiMenuWorker.venueID"
        private const val KEY_IS_COMMERCE_ENABLED = "PoiMenuWorker.IsCommerceEnabled"

        /**
         * Lives in the companion object, so every worker instance posts to the same holder, and
         * observers see only the latest posted Event.
         */
        private val poiMenuMutableLiveData = MutableLiveData<Event<List<ApiPoiMenu>?>>()
        val poiMenuLiveData: LiveData<Event<List<ApiPoiMenu>?>> = poiMenuMutableLiveData

        fun enqueue(
            apiVenueId: String,
            apiIsCommerceEnabled: Boolean = true,
            context: Context
        ): LiveData<WorkInfo> {

            val data = Data.Builder()
                .putString(KEY_VENUE_ID, apiVenueId)
                .putBoolean(KEY_IS_COMMERCE_ENABLED, apiIsCommerceEnabled)
                .build()

            // Cancelling by tag first leaves the newest venue request as the only queued work
            // under this tag.
            WorkManager.getInstance(context).cancelAllWorkByTag(POI_MENU_KEY_TAG)

            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val poiMenuWorker = OneTimeWorkRequest.Builder(PoiMenuWorker::class.java)
                .setConstraints(constraints)
                .setInputData(data)
                .addTag(POI_MENU_KEY_TAG)
                .build()
            WorkManager.getInstance(context).enqueue(poiMenuWorker)
            return WorkManager.getInstance(context).getWorkInfoByIdLiveData(poiMenuWorker.id)
        }
    }

    override suspend fun doWork(): Result {
        val venueId = inputData.getString(KEY_VENUE_ID)
            ?: throw IllegalStateException("PoiMenuWorker must set venueId as Input Data")
        val isCommerceEnabled = inputData.getBoolean(KEY_IS_COMMERCE_ENABLED, true)

        return try {
            val client = PoiMenuRepository.client
            val response = client.getPoiMenus(venueId = venueId, isCommerceEnabled = isCommerceEnabled)
            if (response.isSuccessful) {
                poiMenuMutableLiveData.postValue(Event(response.body()))
            } else {
                // A null Event marks an unsuccessful HTTP response. Exceptions post nothing and
                // only return failure.
                poiMenuMutableLiveData.postValue(Event(null))
            }
            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "Error ", e)
            e.printStackTrace()
            // Cancellation, such as from the tag cancel in enqueue, is logged but not recorded to
            // Crashlytics.
            if (e !is CancellationException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            Result.failure()
        }
    }
}
