/*
 * Runs body while holding one semaphore permit, and releases the permit even if body throws.
 */
package com.pelvirel.maplayr.utils.concurrency

import java.util.concurrent.Semaphore

@Throws(InterruptedException::class)
fun <T> withSemaphore(semaphore: Semaphore, body: () -> T): T {
    // The permit is acquired before try, so an interrupted wait releases nothing.
    semaphore.acquire()
    try {
        return body()
    } finally {
        semaphore.release()
    }
}
