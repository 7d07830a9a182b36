package app.playback

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the state changes of [owner] and hands each one back to it.
 */
class FlowDrainer(
    @JvmField val owner: CheckboxController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val controller = owner
        // Suspends for the life of the scope; each state change is handed back to the same
        // controller through ControllerCollector kind 0.
        controller.stateHolder.changes.a.collect(ControllerCollector(controller, 0))
    }
}
