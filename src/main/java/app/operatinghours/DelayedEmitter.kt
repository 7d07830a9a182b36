package app.operatinghours

import kotlinx.coroutines.delay

internal class DelayedEmitter(
    private val delayMillis: Long,
    private val block: suspend () -> Unit
) {
    // A non-positive delay means the target time has already passed; the block is skipped.
    suspend operator fun invoke() {
        // Zero counts as already passed.
        if (delayMillis <= 0L) return
        delay(delayMillis)
        block.invoke()
    }
}
