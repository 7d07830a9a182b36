package app.pending

import app.callbacks.DispatchingCollector

/**
 * ObserveFlowAction - Collects the owner's token flow.
 */
class ObserveFlowAction(
    private val owner: PendingOwner
) {
    suspend operator fun invoke() {
        // Suspends until the token flow completes, dispatching each token through the owner.
        owner.tokenObserver.collect(DispatchingCollector(owner, 26))
    }
}
