/*
 * Fetches the customer's screen flow in a WorkManager job and passes the result back to a
 * suspended caller. getScreenFlow runs on the main dispatcher under a mutex, installs a fresh
 * shared deferred, enqueues a unique one-time request and awaits that deferred. doWork later
 * fetches through the repository client, stores the JSON form in a static string, and completes or
 * fails the same deferred. The deferred, cache and mutex are companion-level state shared by all
 * callers, so the deferred must be replaced before the worker runs.
 */
package te2.io.userpreferences.service

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import te2.io.userpreferences.UserPreferencesRepository
import te2.io.userpreferences.models.ScreenFlow

class ScreenFlowsByCustomerWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): ListenableWorker.Result {
        return try {
            val screenFlowByCustomer = UserPreferencesRepository.client.getUserScreenFlowsByCustomer()
            val screenFlowByCustomerString =
                UserPreferencesRepository.moshiScreenFlowAdapter.toJson(screenFlowByCustomer)
            // The output only carries a placeholder; the serialized flow is kept in the static cache.
            val outputData = Data.Builder()
                .putString("screen-flow", "")
                .build()
            cachedLargeScreenFlowValue = screenFlowByCustomerString
            // This wakes the caller awaiting in getScreenFlow with the parsed object, not the JSON
            // string.
            screenFlowCompletableDeferred.complete(screenFlowByCustomer)
            Result.success(outputData)
        } catch (t: Exception) {
            // Cancellation is neither logged nor reported, but it still fails the deferred, so the
            // waiting caller gets the exception instead of hanging.
            if (t !is CancellationException) {
                Log.e(TAG, "Error", t)
                FirebaseCrashlytics.getInstance().recordException(t)
            }
            screenFlowCompletableDeferred.completeExceptionally(t)
            // Failure is returned rather than retry, so WorkManager does not run this request
            // again.
            Result.failure()
        }
    }

    companion object {
        const val TAG = "ScreenFlowsByCustomerW"
        private const val CUSTOMER_QUEUE = "customer-queue"
        private var cachedLargeScreenFlowValue: String = ""
        private var screenFlowCompletableDeferred = CompletableDeferred<ScreenFlow>()
        /**
         * Holding this lock until the await returns stops a second caller from replacing the
         * deferred while the first is still waiting on it.
         */
        private var isFetchingMutex = Mutex()

        fun getScreenFlowDeferred(): Deferred<ScreenFlow> {
            return screenFlowCompletableDeferred
        }

        suspend fun getScreenFlow(context: Context): ScreenFlow = withContext(Dispatchers.Main) {
            isFetchingMutex.withLock {
                Log.d(TAG, "called getScreenFlow()")
                // A deferred that is already completed would return its old value at once, so each
                // call needs a new one.
                screenFlowCompletableDeferred = CompletableDeferred()
                val constraints: Constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                    .build()
                val screenFlowsByCustomerRequest =
                    OneTimeWorkRequest.Builder(ScreenFlowsByCustomerWorker::class.java)
                        .setConstraints(constraints)
                        .addTag(CUSTOMER_QUEUE)
                        .build()
                val workManager = WorkManager.getInstance(context)
                // REPLACE cancels any job still queued or running under this name before
                // scheduling this request.
                workManager.enqueueUniqueWork(
                    CUSTOMER_QUEUE,
                    ExistingWorkPolicy.REPLACE,
                    screenFlowsByCustomerRequest
                )
                workManager.getWorkInfoByIdLiveData(screenFlowsByCustomerRequest.id)
                // Suspends until doWork completes or fails the deferred; with no network constraint
                // an offline fetch fails instead of waiting.
                getScreenFlowDeferred().await()
            }
        }
    }
}
