package snackbar

import app.snackbar.ErrorMessage
import app.snackbar.SnackbarController
import app.snackbar.SuccessMessage
import com.cedarfair.dorneypark.R
import ui.text.IdTextResource
import ui.text.SimpleTextResource

/** The snackbar calls of the profile screens, on the app's snackbar controller (which they name SnackbarDelegate). */
typealias SnackbarDelegate = SnackbarController

/** Shows the back end's error message. */
fun SnackbarController.dispatchErrorGraphql(message: String?) =
    SnackbarController.show(this, ErrorMessage(""), SimpleTextResource(message ?: ""))

/** Shows the string as a confirmation. */
fun SnackbarController.dispatchInfoResource(resourceId: Int) =
    SnackbarController.show(this, SuccessMessage(""), IdTextResource(resourceId))

/** Shows the general error for a call that failed without a message of its own to show. */
fun SnackbarController.dispatchHeadlessFailureMessage() =
    SnackbarController.show(this, ErrorMessage(""), IdTextResource(R.string.default_error_msg))
