package com.renvodex.te2.core.coroutine

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Suspending extension that waits for the Task to complete, resuming with its result or
 * throwing its exception.
 */
suspend fun <T> Task<T>.await(): T {
    // The listener runs once on completion, so the continuation is resumed exactly once.
    return suspendCoroutine { continuation ->
        addOnCompleteListener {
            if (this.isSuccessful) {
                val result = this.result
                continuation.resume(result)
            } else {
                // A task that is not successful carries its exception here, unless it was
                // cancelled.
                val exception = this.exception ?: CancellationException("Task was cancelled")
                continuation.resumeWithException(exception)
            }
        }
    }
}

/**
 * Suspending Task extension for tasks whose result type is non-null. Resumes with the result on
 * success or throws the Task's exception.
 */
suspend fun <T: Any> Task<T>.awaitNonNull(): T {
    // Same as await, but T is bounded to Any so the result is typed as non-null.
    return suspendCoroutine { continuation ->
        addOnCompleteListener {
            if (this.isSuccessful) {
                val result = this.result
                continuation.resume(result)
            } else {
                val exception = this.exception ?: CancellationException("Task was cancelled")
                continuation.resumeWithException(exception)
            }
        }
    }
}

/**
 * Deferred.toTask() extension converts a deferred of any class to a Task type
 */
fun <T> Deferred<T>.toTask(): Task<T> {
    val tcs = TaskCompletionSource<T>()
    // Launched in GlobalScope, so the wait for the deferred is not cancelled with any caller
    // scope.
    GlobalScope.launch(Dispatchers.Default) {
        try {
            val result = await()
            tcs.setResult(result)
        } catch (exception: Exception) {
            // Any exception from the deferred, including cancellation, completes the task as
            // failed.
            tcs.setException(exception)
        }
    }
    return tcs.task
}
