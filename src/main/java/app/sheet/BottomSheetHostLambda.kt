/*
 * Holds the sheet navigator, modifier, styling values and content so that a caller can later run
 * ModalBottomSheetLayout with them as one no-argument composable.
 */
package app.sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.layout.ModalBottomSheetLayout

// Re-renders the modal bottom sheet layout with the arguments it was first called with
class BottomSheetHostLambda(
    private val composeContent: BottomSheetNavigator,
    private val modifier: Modifier,
    private val sheetShape: Shape,
    private val sheetElevation: Dp,
    private val sheetBackgroundColor: Color,
    private val sheetContentColor: Color,
    private val scrimColor: Color,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order here must match the layout function's
        // parameter order, with the navigator first.
        ModalBottomSheetLayout(
            composeContent,
            modifier,
            sheetShape,
            sheetElevation,
            sheetBackgroundColor,
            sheetContentColor,
            scrimColor,
            content
        )
    }
}
