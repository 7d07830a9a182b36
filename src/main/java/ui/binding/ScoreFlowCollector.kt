/*
 * On the main thread, sets a score-selected listener built on the emitter scope, then suspends
 * until the scope closes, when ListenerRemover kind 3 runs.
 */
package ui.binding

import cleanup.ListenerRemover
import common.Threads
import emitters.EmitterScope
import scopes.ScopeOps
import views.ScoreView

class ScoreFlowCollector(@JvmField val scoreView: ScoreView) : suspend (EmitterScope) -> Unit {

    override suspend fun invoke(scope: EmitterScope) {
        Threads.checkMainThread()
        val listener = SendingListener(scope)
        scoreView.setScoreSelectedListener(listener)
        ScopeOps.suspendUntilClosed(scope, ListenerRemover(scoreView, 3))
    }
}
