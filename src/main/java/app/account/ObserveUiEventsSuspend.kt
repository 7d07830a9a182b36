/*
 * Feeds each uiEventSource event, in order, to a new AccountUiEventCollector for this view model.
 */
package app.account

import com.zenvinix.mobile.cedarfair.view.account.AccountViewModel

suspend fun observeUiEvents(viewModel: AccountViewModel) {
    viewModel.uiEventSource.events()
        .asFlow()
        .collect(AccountUiEventCollector(viewModel))
}
