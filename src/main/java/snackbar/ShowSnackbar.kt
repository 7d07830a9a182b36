package snackbar

import androidx.compose.material3.SnackbarDuration
import app.snackbar.SnackbarController
import app.snackbar.StateHolder
import kotlinx.coroutines.launch
import poidetails.SnackbarMessage
import ui.text.SimpleTextResource

/** Shows the text as the message's kind for the duration (the parking view model's call). */
fun SnackbarController.showSnackbar(message: SnackbarMessage, text: String, duration: SnackbarDuration) {
    this.message = message
    scope?.launch { StateHolder(this@showSnackbar, SimpleTextResource(text), null, duration, null).invoke(this) }
}
