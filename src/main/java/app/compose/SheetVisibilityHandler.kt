package app.compose

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.sheet.BackStackSyncLambda
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each change of the sheet's visibility on: shown to the
 * first callback, hidden to the second, each with the sheet's entry.
 */
class SheetVisibilityHandler(
    private val entry: NavBackStackEntry,
    private val callbackState: State<*>,
    private val contentState: State<*>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        ((if (value) callbackState else contentState).value as BackStackSyncLambda)(entry)
    }
}
