/*
 * Exposes whether the soft keyboard is shown as Compose state, starting as Closed. A global layout
 * listener on the current view checks the root window insets for the IME after each layout and
 * writes Opened or Closed.
 */
package app.ui.common

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import forms.KeyboardState

@Composable
fun rememberClosedSheetState(): MutableState<KeyboardState> {
    val state = remember { mutableStateOf(KeyboardState.Closed) }
    val view = LocalView.current
    // The effect is keyed on the view. When the view changes or leaves the composition, onDispose
    // removes the listener from the old tree observer.
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val imeVisible = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            state.value = if (imeVisible) KeyboardState.Opened else KeyboardState.Closed
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
    return state
}
