package k1

import app.auth.model.SignUpResult
import app.snackbar.ErrorMessage
import app.snackbar.SnackbarController
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.auth.screens.signUp.SignUpViewModel
import events.AppErrorEvent
import events.AppEvent
import events.AppLoadingEvent
import events.AppSuccessEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ui.text.IdTextResource
import ui.text.SimpleTextResource

/**
 * The sign-up form's handling of a registration's events (R8 merged the app's result collectors into this class;
 * kind 7 is the sign-up's): loading while it runs; a registration that waits for the mailed code asks for it; a
 * refused one shows Cognito's message.
 */
class ResponseCollector(private val model: SignUpViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<AppEvent> {
    override suspend fun emit(value: AppEvent) {
        when (value) {
            AppLoadingEvent -> model.state.update { it.copy(isLoading = true) }
            is AppErrorEvent -> {
                model.state.update { it.copy(isLoading = false) }
                SnackbarController.show(model.snackbarDelegate, ErrorMessage(""), IdTextResource(R.string.default_error_msg))
            }
            is AppSuccessEvent -> {
                val result = value.data as SignUpResult
                model.state.update { it.copy(isLoading = false, requiresCode = result.needNextStep) }
                result.error?.let { SnackbarController.show(model.snackbarDelegate, ErrorMessage(""), SimpleTextResource(it)) }
            }
        }
    }
}
