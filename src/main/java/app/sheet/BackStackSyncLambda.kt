package app.sheet

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

/**
 * Keeps the navigator state in step with the sheet's transitions.
 *   - Variant 0: marks every transition in progress as complete
 *   - Any other variant: handles a dismissed entry, completing its transition when one is
 *     in progress and popping it with a transition otherwise
 */
class BackStackSyncLambda(
    private val sheetNavigator: BottomSheetNavigator,
    private val transitionsInProgress: State<Set<NavBackStackEntry>>,
    private val variant: Int
) {
    /**
     * Variant 0 ignores the entry argument.
     */
    operator fun invoke(entry: NavBackStackEntry) {
        when (variant) {
            0 -> {
                // The set is read once, so entries that start a transition during the loop are not
                // marked.
                val entries = transitionsInProgress.value
                val navigatorState = sheetNavigator.navigatorState
                entries.forEach { navigatorState.markTransitionComplete(it) }
            }
            else -> {
                if (transitionsInProgress.value.contains(entry)) {
                    sheetNavigator.navigatorState.markTransitionComplete(entry)
                } else {
                    // Pops this entry and everything above it without saving their state.
                    sheetNavigator.navigatorState.popWithTransition(entry, false)
                }
            }
        }
    }
}
