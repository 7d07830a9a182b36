/*
 * Sends one effect into the state machine's effect channel, suspending until the channel accepts
 * it.
 */
package app.flow4

suspend fun <EVENT, EFFECT, INDICATOR, STATE> StateMachine<EVENT, EFFECT, INDICATOR, STATE>.sendValue(
    effect: EFFECT
) {
    effectChannel.send(effect)
}
