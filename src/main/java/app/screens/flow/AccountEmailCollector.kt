/*
 * Looks up an account by the email in the view model's current view state, wrapping an
 * AccountByEmailBlock in a BlockFlow and safeFlow, and hands each emission to an
 * AccountConfirmationCollector built with selector 0.
 */
package app.screens.flow

import accountdata.AccountByEmailBlock
import accountdata.AccountRepositoryImpl
import com.zenvinix.mobile.cedarfair.account.screens.confirmationAccount.AccountConfirmationViewModel
import flowutil.BlockFlow
import navigationui.NavigationComposables

public suspend fun AccountConfirmationViewModel.collectAccountEmail() {
    val repository = this.accountRepository
    val viewState = this.viewState.value.email
    // The cast throws ClassCastException if the wrapped repository is not an
    // AccountRepositoryImpl.
    val repositoryImpl = repository.repository as AccountRepositoryImpl
    val safeFlow = NavigationComposables.safeFlow(BlockFlow(AccountByEmailBlock(repositoryImpl, viewState, null)))
    safeFlow.collect(AccountConfirmationCollector(this, 0))
}
