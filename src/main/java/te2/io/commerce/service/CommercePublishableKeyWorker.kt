/*
 * Fetches a payment publishable key for the current venue and selected place in a WorkManager
 * background job, and publishes either the key or error details through LiveData held in the
 * companion object. enqueue resets that value, replaces any earlier tagged request with one that
 * waits for a network connection, and returns the request's WorkInfo LiveData. doWork turns each
 * outcome into a CommercePublishableKeyOrError: the key on success, the HTTP code and error body
 * on a failed response, or the exception message when the call throws.
 */
package te2.io.commerce.service

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.concurrent.CancellationException

import te2.io.braintree.CommercePublishableKeyOrError
import te2.io.commerce.CommerceModule
import te2.io.commerce.CommerceRepository

class CommercePublishableKeyWorker(
  context: Context,
  params: WorkerParameters
) : CoroutineWorker(context, params) {

  companion object {
    const val TAG = "CommercePublishableKeyW"
    private const val PUBLISHABLE_KEY_TAG = "api-publishable-key-tag"

    /**
     * enqueue writes this with setValue, so it must be called on the main thread; doWork uses
     * postValue from its background thread.
     */
    private val commercePublishableKeyOrErrorMutableLiveData: MutableLiveData<CommercePublishableKeyOrError> = MutableLiveData()
    val commercePublishableKeyOrErrorLiveData: LiveData<CommercePublishableKeyOrError> = commercePublishableKeyOrErrorMutableLiveData

    fun enqueue(context: Context): LiveData<WorkInfo> {
      // The old key or error is cleared before the new request, so observers do not act on a stale
      // result. If the worker throws, the error message is posted.
      commercePublishableKeyOrErrorMutableLiveData.value = null
      // Only one key request stays queued, so a slower earlier request cannot overwrite the newer
      // result.
      WorkManager.getInstance(context).cancelAllWorkByTag(PUBLISHABLE_KEY_TAG)
      val networkAvailableConstraint = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED).build()
      val acrobatConsumerRequest = OneTimeWorkRequest.Builder(CommercePublishableKeyWorker::class.java)
        .setConstraints(networkAvailableConstraint)
        .addTag(PUBLISHABLE_KEY_TAG)
        .build()

      WorkManager.getInstance(context).enqueue(acrobatConsumerRequest)

      return WorkManager.getInstance(context).getWorkInfoByIdLiveData(acrobatConsumerRequest.id)
    }
  }

  override suspend fun doWork(): ListenableWorker.Result {
    try {
      // Venue and place are read when the worker runs, not at enqueue time, so a selection change
      // in between reaches the request.
      val result = CommerceRepository.client.getPublishableKey(
        venueId = CommerceModule.venueId,
        placeId = CommerceRepository.getPoiIdMenuSelected()
      )
      if (result.isSuccessful) {
        commercePublishableKeyOrErrorMutableLiveData.postValue(CommercePublishableKeyOrError(result.body()))
      } else {
        // An absent error body becomes an empty string, so observers get a non-null message
        // together with the status code.
        commercePublishableKeyOrErrorMutableLiveData.postValue(
          CommercePublishableKeyOrError(null, result.code(), result.errorBody()?.string().orEmpty())
        )
      }
      return Result.success()
    } catch (e: Exception) {
      Log.e(TAG, "Error ", e)
      e.printStackTrace()
      // A cancelled run posts nothing, leaving the null set by enqueue; other exceptions post a
      // result with no code and only the message.
      if (e !is CancellationException) {
        FirebaseCrashlytics.getInstance().recordException(e)
        commercePublishableKeyOrErrorMutableLiveData.postValue(CommercePublishableKeyOrError(null, null, e.message))
      }
      return Result.failure()
    }
  }
}
