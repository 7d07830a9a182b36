/*
 * Forwards each collected input to the tracker's track method.
 */
package app.state

class StateCollectorContinuation(
    val tracker: StateTracker,
) {
    suspend fun collect(input: a3.x_2) {
        tracker.track(input)
    }
}
