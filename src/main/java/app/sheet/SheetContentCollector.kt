package app.sheet

import androidx.compose.runtime.ProduceStateScope
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class SheetContentCollector(
    private val composeLambda: BottomSheetNavigator
) {
    suspend operator fun invoke(scope: ProduceStateScope<Any?>) {
        // Until the navigator is attached there is no navigator state to read entries from
        val entries = if (composeLambda.attached.value) {
            composeLambda.navigatorState.backStack
        } else {
            flowOf(emptyList<NavBackStackEntry>())
        }
        flow<Any?> { SheetEntriesCollector(entries, composeLambda)(this) }
            .collect { scope.value = it }
    }
}
