@file:JvmName("j_2")

package m2

import androidx.compose.ui.focus.FocusManager

/** Clears the focus, as the compiled composables call it (FocusManager.clearFocus with its default). */
fun a(focusManager: FocusManager) = focusManager.clearFocus()
