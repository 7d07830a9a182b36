/*
 * Turns each AppEvent into changes to the account view model's loading flag and snackbar errors.
 * observeUiEvents passes an instance to collect, so events arrive one at a time, each through emit
 * into handleUiEvent. A success event may also load experiments before loading is cleared.
 */
package app.account

import app.snackbar.ErrorMessage
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.account.AccountViewModel
import events.AppErrorEvent
import events.AppEvent
import events.AppLoadingEvent
import events.AppSuccessEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import snackbar.showError
import ui.text.IdTextResource

class AccountUiEventCollector(
    private val viewModel: AccountViewModel
) : FlowCollector<AppEvent> {
    override suspend fun emit(value: AppEvent) {
        handleUiEvent(value)
    }

    private suspend fun handleUiEvent(event: AppEvent) {
        when (event) {
            is AppErrorEvent -> {
                // Loading is cleared before the default error message is shown.
                viewModel.uiState.update { it.copy(isLoading = false) }
                viewModel.snackbarController.show(ErrorMessage(""), IdTextResource(R.string.default_error_msg))
            }
            is AppLoadingEvent -> viewModel.uiState.update { it.copy(isLoading = true) }
            is AppSuccessEvent -> {
                // A null or non-Boolean data value takes the error branch.
                if (event.data == true) {
                    // Suspends until the experiment flow completes, calling cacheAbTestInit on
                    // each emission, so isLoading stays true and this collector handles no further
                    // events meanwhile.
                    viewModel.experimentSource.load().asFlow().collect {
                        viewModel.cacheAbTestInit()
                    }
                } else {
                    showError(R.string.default_error_msg, emptyArray(), viewModel.snackbarController, ErrorMessage(""))
                }
                viewModel.uiState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }
}
