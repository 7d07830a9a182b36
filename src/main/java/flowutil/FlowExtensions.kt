package flowutil

import events.AppEvent
import events.AppSuccessEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Flow steps that the compiled collectors call. */
object FlowExtensions {
    /** Each value of the flow as a success event, for a collector of a call's events. */
    @JvmStatic
    fun asFlow(flow: Flow<*>): Flow<AppEvent> = flow.map { AppSuccessEvent(it) }
}
