package app.sheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The sheet's content, [BottomSheetNavigator.sheetEntryHost] (through `app.compose.SheetContentLambda`, kind 8): the top entry of the navigator's back stack ([SheetContentCollector],
 * which hides the sheet at each change), shown by [ExpandSheetRoutine]; back pops it, and the sheet's visibility
 * completes or pops it ([SheetVisibilityCollector], [BackStackSyncLambda]).
 */
@Composable
fun ColumnScope.SheetContentHost(navigator: BottomSheetNavigator) {
    val saveableStateHolder = rememberSaveableStateHolder()
    val attached = navigator.attached.value
    val transitions = (if (attached) navigator.navigatorState.transitionsInProgress else MutableStateFlow(emptySet<NavBackStackEntry>())).collectAsState()
    val entryState = produceState<Any?>(null, attached) { SheetContentCollector(navigator)(this) }
    val entry = entryState.value as NavBackStackEntry? ?: return
    LaunchedEffect(entry) { ExpandSheetRoutine(navigator)() }
    BackHandler { navigator.navigatorState.popWithTransition(entry, false) }
    val onShown = rememberUpdatedState(BackStackSyncLambda(navigator, transitions, 0))
    val onDismissed = rememberUpdatedState(BackStackSyncLambda(navigator, transitions, 1))
    LaunchedEffect(navigator.sheetState, entry) { SheetVisibilityCollector(navigator.sheetState, entry, onShown, onDismissed)() }
    entry.LocalOwnersProvider(saveableStateHolder) { (entry.destination as BottomSheetContent).content(this, entry) }
}
