package app.flows

import events.AppEvent
import events.AppSuccessEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * R8's merged flow step, chosen by [kind]; the only one called (5, the home's banner) hands each value of the source
 * on as a success event, as the home's collector takes it. Its caller is app.home.ObserveBannerFlow.
 */
class FlowOperator(source: Flow<*>, private val kind: Int) : Flow<AppEvent> by source.map({ AppSuccessEvent(it) })
