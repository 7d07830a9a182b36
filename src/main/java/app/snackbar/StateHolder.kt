package app.snackbar

import androidx.compose.material3.SnackbarDuration
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ui.text.IdTextResource
import ui.text.SimpleTextResource
import ui.text.TextResource

/**
 * The coroutine that SnackbarController.show launches: shows the text in the controller's host
 * state for the given duration; without a host state nothing is shown.
 */
class StateHolder(
    private val controller: SnackbarController,
    private val text: TextResource,
    private val actionLabel: String?,
    private val duration: SnackbarDuration,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val hostState = controller.snackbarHostState ?: return
        val message = when (text) {
            is IdTextResource -> controller.resources.getString(text.resourceId, *text.formatArgs)
            is SimpleTextResource -> text.text
            else -> ""
        }
        hostState.showSnackbar(message, actionLabel, false, duration)
    }
}
