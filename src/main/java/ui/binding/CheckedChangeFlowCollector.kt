/*
 * Turns a checkable layout's check changes into emissions. It runs on the main thread, sets a
 * listener built on the emitter scope, then suspends until the scope closes, when the listener is
 * removed.
 */
package ui.binding

import checkable.CheckableLayoutView
import cleanup.ListenerRemover
import common.Threads
import emitters.EmitterScope
import scopes.ScopeOps

class CheckedChangeFlowCollector(@JvmField val switchView: CheckableLayoutView) : suspend (EmitterScope) -> Unit {

    override suspend fun invoke(scope: EmitterScope) {
        Threads.checkMainThread()
        val listener = SendingListener(scope)
        switchView.setCheckedChangeListener(listener)
        ScopeOps.suspendUntilClosed(scope, ListenerRemover(switchView, 1))
    }
}
