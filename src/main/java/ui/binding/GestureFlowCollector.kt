/*
 * On the main thread, sets a gesture listener built on the emitter scope, then suspends until the
 * scope closes, when ListenerClearer kind 0 sets the gesture listener back to null.
 */
package ui.binding

import common.Threads
import emitters.EmitterScope
import scopes.ScopeOps
import views.GestureScrollView

class GestureFlowCollector(@JvmField val gestureView: GestureScrollView) : suspend (EmitterScope) -> Unit {

    override suspend fun invoke(scope: EmitterScope) {
        Threads.checkMainThread()
        val listener = GestureSendingListener(scope)
        gestureView.setGestureListener(listener)
        ScopeOps.suspendUntilClosed(scope, ListenerClearer(gestureView, 0))
    }
}
