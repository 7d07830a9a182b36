/*
 * Checks for the main thread, sets a listener built from the emitter scope as the view's click
 * listener, then suspends until the scope closes, when ListenerRemover kind 2 runs.
 */
package ui.binding

import android.view.View
import cleanup.ListenerRemover
import com.amplifyframework.devmenu.a_2
import common.Threads
import emitters.EmitterScope
import scopes.ScopeOps

class ClickFlowCollector(@JvmField val clickView: View) : suspend (EmitterScope) -> Unit {

    override suspend fun invoke(scope: EmitterScope) {
        Threads.checkMainThread()
        val listener = a_2(scope, 8)
        clickView.setOnClickListener(listener)
        ScopeOps.suspendUntilClosed(scope, ListenerRemover(clickView, 2))
    }
}
