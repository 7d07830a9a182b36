/*
 * Pushes one event into the state machine's events flow, suspending while emit suspends.
 */
package app.flow4

suspend fun <EVENT, EFFECT, INDICATOR, STATE> StateMachine<EVENT, EFFECT, INDICATOR, STATE>.emitValue(event: EVENT) {
    events.emit(event)
}
