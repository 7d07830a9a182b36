/*
 * On the main thread, sets a scroll listener built on the emitter scope, then suspends until the
 * scope closes, when ListenerClearer kind 1 clears the scroll listener.
 */
package ui.binding

import common.Threads
import emitters.EmitterScope
import scopes.ScopeOps
import views.GestureScrollView

class ScrollFlowCollector(@JvmField val scrollView: GestureScrollView) : suspend (EmitterScope) -> Unit {

    override suspend fun invoke(scope: EmitterScope) {
        Threads.checkMainThread()
        val listener = SendingListener(scope)
        scrollView.setScrollListener(listener)
        ScopeOps.suspendUntilClosed(scope, ListenerClearer(scrollView, 1))
    }
}
