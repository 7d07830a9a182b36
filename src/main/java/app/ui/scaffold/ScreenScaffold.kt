package app.ui.scaffold

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** The screen's frame as its callers use it: while [enabled], the system back press runs the screen's [action]. */
@Composable
fun ScreenScaffold(enabled: Boolean = true, action: () -> Unit) {
    BackHandler(enabled, onBack = action)
}
