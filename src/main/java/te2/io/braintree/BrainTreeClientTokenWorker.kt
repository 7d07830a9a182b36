package te2.io.braintree

import android.content.Context
import android.util.Log

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CompletableDeferred

class BrainTreeClientTokenWorker(context: Context, params: WorkerParameters) :
        CoroutineWorker(context, params) {
    companion object {
        const val TAG = "BTClientTokenWorker"
        private const val PUBLISHABLE_KEY_TAG = "api-publishable-key-tag"

        /**
         * Shared between enqueue and doWork. An enqueue replaces it only once completed, so a
         * caller still waiting gets the result of the request that supersedes its own.
         */
        private var commercePublishableKeyOrErrorDeferred =
                CompletableDeferred<CommercePublishableKeyOrError>()

        suspend fun enqueue(context: Context): CommercePublishableKeyOrError {
            // A completed deferred is replaced; a pending one is kept for the earlier caller.
            if (commercePublishableKeyOrErrorDeferred.isCompleted) {
                commercePublishableKeyOrErrorDeferred = CompletableDeferred()
            }
            // Cancels earlier requests under this tag so only the latest request runs.
            WorkManager.getInstance(context).cancelAllWorkByTag(PUBLISHABLE_KEY_TAG)
            // The request waits until a network connection is available.
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val request = OneTimeWorkRequestBuilder<BrainTreeClientTokenWorker>().setConstraints(constraints).addTag(PUBLISHABLE_KEY_TAG).build()
            WorkManager.getInstance(context).enqueue(request)
            WorkManager.getInstance(context).getWorkInfoByIdLiveData(request.id)
            // Suspends until doWork completes the deferred.
            return commercePublishableKeyOrErrorDeferred.await()
        }
    }

    override suspend fun doWork(): Result {
        try {
            val client: BrainTreeRetrofitClient = BrainTreeRepository.client
            val venueId: String = BrainTreeRepository.venueId
            val poiId: String? = BrainTreeRepository.poiIdMenuSelected

            var response = client.getBrainTreeClientKeyAsync(venueId, poiId)
            // Both branches complete the deferred, so the caller resumes with either the key or
            // the HTTP code and error text.
            if (response.isSuccessful){
                commercePublishableKeyOrErrorDeferred.complete(CommercePublishableKeyOrError(response.body()))
            }else{
                commercePublishableKeyOrErrorDeferred.complete(CommercePublishableKeyOrError(null, response.code(), response.errorBody()?.string().toString()))
            }
            // Reported as success even for an HTTP error, because the error is passed through the
            // deferred.
            return Result.success()

        } catch (e: Exception) {
            Log.e(TAG, "Error ", e)
            e.printStackTrace()
            // Cancellation is logged but not sent to Crashlytics; any other error completes the
            // deferred with its message, so the caller resumes and posts the error.
            if (e !is CancellationException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                commercePublishableKeyOrErrorDeferred.complete(CommercePublishableKeyOrError(null, null, e.message))
            }
            return Result.failure()
        }
    }
}
