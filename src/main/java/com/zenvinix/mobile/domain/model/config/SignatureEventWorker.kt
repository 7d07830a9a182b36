/*
 * A WorkManager coroutine worker that reads an eventId string from its input data. It fails when
 * that key is absent; otherwise it logs the id under the EventWorker tag and succeeds with empty
 * output data.
 */
package com.zenvinix.mobile.domain.model.config

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import logging.LogHolder

class SignatureEventWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val eventId = inputData.getString("eventId")

        if (eventId == null) {
            return Result.failure()
        }

        LogHolder.logForwarder.tag("EventWorker")
        LogHolder.logForwarder.log("Processing event: $eventId")
        return Result.success(Data.EMPTY)
    }
}
