package app.changemail

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer input block that runs [onTap] whenever the user taps. */
fun tapGestureHandler(onTap: () -> Unit): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onTap = { onTap() })
}
