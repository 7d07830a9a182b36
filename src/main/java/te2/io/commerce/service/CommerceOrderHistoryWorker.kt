/*
 * Fetches the user's order history in a WorkManager background job and hands the result to
 * observers through LiveData held in the companion object. enqueue must run first: it stores the
 * status filter in a shared companion field that doWork reads, cancels earlier tagged requests,
 * and queues a new request that waits for a network connection. The caller gets WorkInfo LiveData
 * to track the job's state, while the order list itself arrives on commerceOrderHistoryLiveData.
 */
package te2.io.commerce.service

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvodex.te2.core.livedata.Event

import java.util.concurrent.CancellationException

import te2.io.commerce.CommerceRepository
import te2.io.commerce.foodandbeverage.rest.ApiCreateOrderResponse
import te2.io.commerce.foodandbeverage.rest.ApiOrderStatus

class CommerceOrderHistoryWorker(
        context: Context,
        params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        const val TAG = "CommerceOrderHistoryW"
        private const val ORDER_HISTORY_KEY_TAG = "api-order-history-tag"
        /**
         * Shared by every worker instance and held only in memory, so a worker that starts in a
         * fresh process sees null and fails.
         */
        var apiOrderStatus: ApiOrderStatus? = null

        private val commerceOrderHistoryMutableLiveData: MutableLiveData<Event<List<ApiCreateOrderResponse>?>> = MutableLiveData()
        val commerceOrderHistoryLiveData: LiveData<Event<List<ApiCreateOrderResponse>?>> = commerceOrderHistoryMutableLiveData

        fun enqueue(orderStatus: ApiOrderStatus, context: Context): LiveData<WorkInfo> {
            apiOrderStatus = orderStatus
            // Cancelling by tag first keeps only the latest filter running, so an older request
            // cannot post its list after a newer one.
            WorkManager.getInstance(context).cancelAllWorkByTag(ORDER_HISTORY_KEY_TAG)
            val networkAvailableConstraint = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED).build()
            val acrobatConsumerRequest = OneTimeWorkRequest.Builder(CommerceOrderHistoryWorker::class.java)
                    .setConstraints(networkAvailableConstraint)
                    .addTag(ORDER_HISTORY_KEY_TAG)
                    .build()

            WorkManager.getInstance(context).enqueue(acrobatConsumerRequest)

            return WorkManager.getInstance(context).getWorkInfoByIdLiveData(acrobatConsumerRequest.id)
        }
    }

    override suspend fun doWork(): Result {
        if (apiOrderStatus == null) {
            Exception("ApiOrderStatus is null when do work is called. Call enqueue first.").printStackTrace()
            return Result.failure()
        }
        return try {
            val orderHistoryResult = CommerceRepository.client.getOrderHistory(apiOrderStatus!!.toString())
            // Non-successful responses post null, so observers must treat a null list as a failed
            // fetch.
            if (orderHistoryResult.isSuccessful) {
                commerceOrderHistoryMutableLiveData.postValue(Event(orderHistoryResult.body()))
            } else {
                commerceOrderHistoryMutableLiveData.postValue(Event(null))
            }
            Result.success()
        } catch (e: Exception) {

            Log.e(TAG, "Error ", e)
            e.printStackTrace()
            // Cancellation, such as from cancelAllWorkByTag in enqueue, is kept out of crash
            // reports.
            if (e !is CancellationException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            Result.failure()
        }
    }
}
