package app.collectors

import androidx.navigation.NavBackStackEntry
import app.sheet.BottomSheetNavigator
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's merged collector (its one use is kind 19, the sheet's back stack): at each change of the
 * back stack it hides the sheet first, then hands on the top entry (null when none), which the sheet shows anew.
 */
class EntryForwardingCollector(
    private val kind: Int,
    private val collector: FlowCollector<Any?>,
    private val navigator: BottomSheetNavigator
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        navigator.sheetState.hide()
        @Suppress("UNCHECKED_CAST")
        collector.emit((value as List<NavBackStackEntry>).lastOrNull())
    }
}
