/*
 * Tracks a lock state and exposes lockFlow, which combines that state with a source flow through
 * LockStateCombiner. lock sets LOCKED at once. unlock moves any other state to UNLOCKING and
 * launches a job that sets UNLOCKED after timeoutMillis. Each lock or unlock call cancels the
 * previous job, so at most one delay runs at a time.
 */
package app.lock

import app.messages.Message
import app.time.Delayer
import app.ui.screens.ScreenDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class LockController(
    private val timeoutMillis: Long,
    flowSource: LockSource
) : LockControl {

    private var job: Job? = null

    private val delayer = Delayer.Default

    private val dispatcher = ScreenDispatchers.dispatcher

    /**
     * SupervisorJob keeps a failed unlock job from cancelling the scope, so later unlock calls can
     * still launch.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())

    private val state = MutableStateFlow(LockState.UNLOCKED)

    private val flow = flowSource.flow

    override val lockFlow = combineStates(state, flow, LockStateCombiner)

    /**
     * Locking cancels any running unlock job, so that job cannot set UNLOCKED once its delay
     * ends.
     */
    override fun lock(message: Message) {
        job?.cancel()
        state.value = LockState.LOCKED
    }

    override fun unlock(message: Message) {
        job?.cancel()
        // Anything but an unlocked state starts unlocking
        state.update { if (it != LockState.UNLOCKED) LockState.UNLOCKING else it }
        // Calling unlock twice while UNLOCKING cancels the first job and restarts the full
        // timeout; when the state is already UNLOCKED, no job starts.
        if (state.value == LockState.UNLOCKING) {
            job = scope.launch {
                delayer.delay(timeoutMillis)
                if (this.isActive) {
                    state.value = LockState.UNLOCKED
                }
            }
        }
    }

}
