package io.ktor.client.engine.cio

import kotlinx.coroutines.delay

// Waits until the endpoint has been idle past its limit, then closes it.
class d_2(
    val b: e_2,
) {
    /**
     * Recomputes the remaining idle time after every delay, so activity recorded while waiting
     * extends the deadline.
     */
    suspend fun invoke() {
        try {
            while (true) {
                val remaining = b.lastActivity + b.f - System.currentTimeMillis()
                if (remaining <= 0) {
                    break
                }
                delay(remaining)
            }
        } catch (cause: Throwable) {
            b.e.d(null)
            b.d.invoke()
            return
        }

        b.e.d(null)
        b.d.invoke()
    }
}
