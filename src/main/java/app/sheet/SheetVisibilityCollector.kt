/*
 * Watches the sheet state's visibility and passes each change after the first to a handler built
 * from the back stack entry and the two given states.
 */
package app.sheet

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavBackStackEntry
import app.compose.SheetVisibilityHandler
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

class SheetVisibilityCollector(
    private val sheetState: ModalBottomSheetState,
    private val entry: NavBackStackEntry,
    private val callbackState: State<*>,
    private val contentState: State<*>
) {
    /**
     * A snapshotFlow never completes by itself, so this call suspends until its coroutine is
     * cancelled.
     */
    suspend operator fun invoke() {
        // The first value is skipped so that only later visibility changes reach the handler
        snapshotFlow { sheetState.isVisible }
            .distinctUntilChanged()
            .drop(1)
            .collect(SheetVisibilityHandler(entry, callbackState, contentState))
    }
}
