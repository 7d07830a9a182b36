/*
 * On the main thread, adds a text watcher built on the emitter scope, then suspends until the
 * scope closes, when a DeferredAction holding the same edit text and watcher runs.
 */
package ui.binding

import android.widget.EditText
import common.Threads
import deferred.DeferredAction
import emitters.EmitterScope
import scopes.ScopeOps
import watchers.SendingTextWatcher

class TextWatcherFlowCollector(@JvmField val editText: EditText) : suspend (EmitterScope) -> Unit {

    override suspend fun invoke(scope: EmitterScope) {
        Threads.checkMainThread()
        val watcher = SendingTextWatcher(scope, 2)
        editText.addTextChangedListener(watcher)
        ScopeOps.suspendUntilClosed(scope, DeferredAction(28, editText, watcher))
    }
}
