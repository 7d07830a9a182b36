// Stand-in for Compose material's modal bottom sheet (androidx.compose.material is not served here): the sheet's state
// and a plain layout that draws the sheet's content over a scrim at the foot of the screen while it shows, with no
// animation or drag; a tap on the scrim hides it.
package androidx.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

enum class ModalBottomSheetValue { Hidden, Expanded, HalfExpanded }

class ModalBottomSheetState(initialValue: ModalBottomSheetValue) {
    var currentValue by mutableStateOf(initialValue)
        private set

    val isVisible: Boolean get() = currentValue != ModalBottomSheetValue.Hidden

    suspend fun show() {
        currentValue = ModalBottomSheetValue.Expanded
    }

    suspend fun hide() {
        currentValue = ModalBottomSheetValue.Hidden
    }
}

@Composable
fun ModalBottomSheetLayout(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier,
    sheetState: ModalBottomSheetState,
    sheetShape: Shape,
    sheetElevation: Dp,
    sheetBackgroundColor: Color,
    sheetContentColor: Color,
    scrimColor: Color,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // The box takes the size of [content]: a box of fixed size would keep a change of the sheet's size from asking the
    // window for a new layout.
    Box(modifier) {
        content()
        if (sheetState.isVisible) {
            Box(Modifier.matchParentSize().background(scrimColor).testTag("sheet_scrim").clickable { scope.launch { sheetState.hide() } })
        }
        // The content stays composed while hidden (it is what asks the sheet to show), but takes no room and shows nothing.
        val hidden = if (sheetState.isVisible) Modifier else Modifier.height(0.dp).clearAndSetSemantics {}
        Surface(Modifier.align(Alignment.BottomCenter).fillMaxWidth().then(hidden), sheetShape, sheetBackgroundColor,
            sheetContentColor, shadowElevation = sheetElevation) {
            Column(content = sheetContent)
        }
    }
}
