package app.layout

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.sheet.BottomSheetNavigator

/**
 * The bottom-sheet host (of `BottomSheetHostLambda` and the sheet navigator): [content] with the
 * navigator's sheet over it, which shows and hides as its destinations are navigated to and popped.
 */
@Composable
fun ModalBottomSheetLayout(
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: Modifier = Modifier,
    sheetShape: Shape = MaterialTheme.shapes.large,
    sheetElevation: Dp = 16.dp,
    sheetBackgroundColor: Color = MaterialTheme.colorScheme.surface,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    scrimColor: Color = Color.Black.copy(alpha = 0.32f),
    content: @Composable () -> Unit
) {
    androidx.compose.material.ModalBottomSheetLayout(
        { bottomSheetNavigator.sheetEntryHost(this, currentComposer, 0) }, modifier, bottomSheetNavigator.sheetState,
        sheetShape, sheetElevation, sheetBackgroundColor, sheetContentColor, scrimColor, content
    )
}
