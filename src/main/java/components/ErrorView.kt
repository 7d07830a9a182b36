package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens.ScreenComposables

/**
 * An error message with its icon, title and description, and a button that tries again (shown by the splash screen).
 */
@Composable
fun ErrorView(modifier: Modifier = Modifier, iconRes: Int, title: String, description: String, onButtonClick: () -> Unit) {
    // The compiled form of this view is ScreenComposables.errorContent.
    ScreenComposables.errorContent(
        modifier = modifier, iconRes = iconRes, title = title, description = description, onButtonClicked = onButtonClick,
    )
}
