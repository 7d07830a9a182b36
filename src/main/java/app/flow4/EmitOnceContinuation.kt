package app.flow4

import k1.EventCollector

suspend fun <EVENT, EFFECT, INDICATOR, STATE> StateMachine<EVENT, EFFECT, INDICATOR, STATE>.emitOnce() {
    // the shared flow never completes, so this collects for as long as the caller runs
    events.collect(EventCollector(this, 9))
}
