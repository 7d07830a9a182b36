package app.sheet

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import app.compose.SheetContentLambda

/**
 * Jetpack Navigation navigator that shows its destinations inside a modal bottom sheet.
 */
@Navigator.Name("BottomSheetNavigator")
class BottomSheetNavigator(
    val sheetState: ModalBottomSheetState
) : Navigator<BottomSheetContent>() {

    /** Becomes true once the navigator has been attached to its state. */
    val attached = mutableStateOf(false)

    val sheetStateHolder = SheetStateHolder(sheetState)

    /** Composable rendered at the navigation root that hosts the sheet content. */
    val sheetEntryHost = composableLambdaInstance(2102030527, true, SheetContentLambda(this, 8))

    /** Gives the sheet's helper classes access to the protected navigator state. */
    internal val navigatorState: NavigatorState
        get() = state

    override fun createDestination(): BottomSheetContent {
        return BottomSheetContent(this, SheetComposables.emptyContent)
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        // Pushed in list order, so the last entry ends on top; navOptions and extras are ignored.
        entries.forEach { entry ->
            state.push(entry)
        }
    }

    /**
     * super must run first so state is set before attached turns true and readers reach
     * navigatorState.
     */
    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        attached.value = true
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        // Pops popUpTo and every entry above it, keeping their saved state only when savedState is
        // true.
        state.pop(popUpTo, savedState)
    }
}
