package app.snackbar

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer

/**
 * The renderer that the app's snackbar host draws the controller's current message with: a success, error or link message by its own kind of `SnackbarContent`, any other
 * with the default renderer.
 */
@Suppress("UNCHECKED_CAST")
fun snackbarRenderer(controller: SnackbarController): Function3<SnackbarData, Composer, Int, Any?> = when (val message = controller.message) {
    is SuccessMessage -> SnackbarContent(message, controller) as Function3<SnackbarData, Composer, Int, Any?>
    is ErrorMessage -> SnackbarContent(controller, message, 1) as Function3<SnackbarData, Composer, Int, Any?>
    is LinkMessage -> SnackbarContent(controller, message, 2) as Function3<SnackbarData, Composer, Int, Any?>
    else -> SnackbarComposables.composable
}
