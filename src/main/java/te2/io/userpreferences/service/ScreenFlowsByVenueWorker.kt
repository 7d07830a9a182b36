/*
 * A one-off WorkManager job fetches a venue's screen flow and hands it back to a suspended caller
 * through a shared CompletableDeferred held in the companion. addOrReplaceOneTimeWorkAsync takes
 * the mutex, puts a fresh deferred in place, enqueues unique work under TAG, then awaits that
 * deferred. doWork reads the venue id from its input data, asks the repository client for the
 * flow, and completes or fails the same deferred. The mutex keeps each caller's reset, enqueue and
 * await together, so two callers cannot swap the deferred under each other.
 */
package te2.io.userpreferences.service

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import te2.io.userpreferences.UserPreferencesRepository
import te2.io.userpreferences.models.ScreenFlow

class ScreenFlowsByVenueWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        //the venue id input data is required
        val venueId = inputData.getString(KEY_VENUE_ID) ?: throw IllegalStateException("ScreenFlowsByVenueWorker must set venueId as Input Data")
        return try {
            val userClient = UserPreferencesRepository.client
            val screenFlow = userClient.getUserScreenFlowsByVenue(venueId)
            // This wakes the caller suspended in addOrReplaceOneTimeWorkAsync, which returns this
            // object.
            screenFlowCompletableDeferred.complete(VenueScreenFlow(venueId, screenFlow))
            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "Error ", e)
            e.printStackTrace()
            // The caller's await rethrows e, so a fetch error reaches it as an exception.
            screenFlowCompletableDeferred.completeExceptionally(e)
            Result.failure()
        }
    }

    class VenueScreenFlow(val venueId: String, val screenFlow: ScreenFlow?=null)

    companion object {
        const val TAG = "ScreenFlowsByVenueWork"
        private const val TAG_VENUE_SCREEN_FLOW_WORKER = "TAG_VENUE_SCREEN_FLOW_WORKER"
        //region KEY data
        private const val KEY_VENUE_ID = "ScreenFlowsByVenueWorker.venueID"

        //endregion
        internal var screenFlowCompletableDeferred: CompletableDeferred<VenueScreenFlow> = CompletableDeferred()

        internal var isFetchingMutex = Mutex()


        internal fun getScreenFlowDeferred(): Deferred<VenueScreenFlow> {
            return screenFlowCompletableDeferred
        }

        suspend fun addOrReplaceOneTimeWorkAsync(venueId: String, context: Context): VenueScreenFlow {

            val venueScreenFlow  =withContext(Dispatchers.Main) {
                isFetchingMutex.withLock {
                    // A new deferred is needed each call because a completed one would hand back
                    // the previous venue's result at once; it is set before enqueueing so the
                    // worker completes this one.
                    screenFlowCompletableDeferred = CompletableDeferred()
                    val dataA = Data.Builder()
                        .putString(KEY_VENUE_ID, venueId)
                        .build()
                    val myConstraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                        .build()
                    val myWorkRequest = OneTimeWorkRequestBuilder<ScreenFlowsByVenueWorker>()
                        .setConstraints(myConstraints)
                        .addTag(TAG_VENUE_SCREEN_FLOW_WORKER)
                        .setInputData(dataA)
                        .build()
                    // With REPLACE, any pending or running work under the name TAG is cancelled in
                    // favour of this request.
                    WorkManager.getInstance(context).enqueueUniqueWork(
                        TAG, ExistingWorkPolicy.REPLACE, myWorkRequest
                    )
                    WorkManager.getInstance(context).getWorkInfoByIdLiveData(myWorkRequest.id).run {
                        // The await runs while the lock is still held, so the next caller waits
                        // until this fetch finishes.
                        withContext(Dispatchers.IO) {
                            getScreenFlowDeferred().await()
                        }
                    }
                }
            }
            return venueScreenFlow as VenueScreenFlow
        }
    }
}
