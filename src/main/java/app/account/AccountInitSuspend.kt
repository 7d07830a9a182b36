/*
 * Starts the account screen's background work. After viewModel.prepare() returns, it launches two
 * coroutines in the view model's scope on its dispatcher and returns without waiting for either.
 * One writes the stored item count into uiState. The other maps each suflSource state onto the
 * loading flag, errorState and signInUrl.
 */
package app.account

import androidx.lifecycle.viewModelScope
import com.zenvinix.mobile.cedarfair.view.account.AccountViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun initAccount(viewModel: AccountViewModel) {
    viewModel.prepare()
    // launch does not suspend, so nothing fixes the order in which these two coroutines update
    // uiState.
    viewModel.viewModelScope.launch(viewModel.dispatcher) {
        val size = viewModel.itemStore.getAll().size
        viewModel.uiState.update { it.copy(count = size) }
    }
    viewModel.viewModelScope.launch(viewModel.dispatcher) {
        viewModel.suflSource.state().asFlow().collect {
            // Success counts only with a non-empty suflId, and signInUrl stays null when data is
            // not an AccountLink.
            if (it.viewState == SuflViewState.Success && !it.suflId.isNullOrEmpty()) {
                viewModel.uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        errorState = null,
                        signInUrl = (it.data as? AddUserSufl.Response.AccountLink)?.url
                    )
                }
            } else {
                val message = (it.data as? SuflMessage)?.message
                viewModel.uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        errorState = if (it.viewState == SuflViewState.Error) {
                            // Only an Error state sets errorState; any other state clears both the
                            // error and the URL.
                            ErrorState(isInternetConnectionError(message))
                        } else {
                            null
                        },
                        signInUrl = null
                    )
                }
            }
        }
    }
}
