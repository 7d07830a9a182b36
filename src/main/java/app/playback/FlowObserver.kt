package app.playback

import flows.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import operators.OperatorFlow

/**
 * Collects the events of the controller's environment and forwards them
 * back to [viewModel].
 */
class FlowObserver(
    @JvmField val viewModel: LayoutController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val controller = viewModel
        val events = controller.environment.events as Flow<*>
        val mapped = MappedFlow(events, 17)
        // Events are mapped with kind 17 and passed through operator 8 with the controller before
        // EventCollector kind 4 forwards them back; collection suspends until cancelled.
        val flow = pu.h1_2.l(OperatorFlow(8, mapped, controller))
        flow.collect(EventCollector(controller, 4))
    }
}
