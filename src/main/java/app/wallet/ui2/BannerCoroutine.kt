/*
 * Used as a pointer input block: it detects taps in the given scope and passes each tap offset to
 * a KeyboardActionHandler built from the stored focus manager.
 */
package app.wallet.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.forms.KeyboardActionHandler

/** Pointer input block that hands taps to a [KeyboardActionHandler]. */
class BannerCoroutine(val focusManager: FocusManager) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        @Suppress("UNCHECKED_CAST")
        scope.detectTapGestures(onTap = KeyboardActionHandler(this.focusManager, 5) as (Offset) -> Unit)
    }
}
