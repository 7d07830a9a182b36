/*
 * Collects every ticketSource state into uiState, so it suspends for as long as that flow keeps
 * emitting.
 */
package app.account

import com.zenvinix.mobile.cedarfair.view.account.AccountViewModel
import kotlinx.coroutines.flow.update

suspend fun collectStateFlow(viewModel: AccountViewModel) {
    viewModel.ticketSource.state.collect {
        viewModel.uiState.update { state ->
            state.copy(
                isLoading = false,
                errorState = if (it.viewState == TicketViewState.Error) {
                    // Any non-Error state clears errorState; signInUrl is null whenever data is
                    // null.
                    ErrorState(isInternetConnectionError(it.message))
                } else {
                    null
                },
                signInUrl = it.data?.url
            )
        }
    }
}
