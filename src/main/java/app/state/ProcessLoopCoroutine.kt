/*
 * Runs an endless loop for owner. On each pass it waits on owner.loop when that is set; then, if
 * owner.scope is set, it waits for the next frame from the context's monotonic frame clock and
 * disposes that scope. It ends only by cancellation or an exception.
 */
package app.state

import app.poidetails.PoiDetailsKt
import callbacks.FrameCallback
import kotlin.coroutines.coroutineContext

class ProcessLoopCoroutine(
    val owner: ProcessOwner
) {
    suspend fun run() {
        while (true) {
            val loopVal = owner.loop
            if (loopVal != null) {
                loopVal.await()
            }

            if (owner.scope != null) {
                val frameClock = PoiDetailsKt.getMonotonicFrameClock(
                    coroutineContext
                )
                frameClock.awaitFrame(FrameCallback(8, FrameTick.INSTANCE))
                (owner.scope as FrameScope?)?.dispose()
            }
        }
    }
}
