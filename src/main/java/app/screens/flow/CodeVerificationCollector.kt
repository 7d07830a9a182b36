/*
 * Verifies the entered code: email and code are read from the current view state, then passed with
 * the session repository's AccountRepositoryImpl into a CodeVerificationBlock, and each emission
 * goes to AccountConfirmationCollector with selector 2.
 */
package app.screens.flow

import accountdata.AccountRepositoryImpl
import accountdata.CodeVerificationBlock
import com.zenvinix.mobile.cedarfair.account.screens.confirmationAccount.AccountConfirmationViewModel
import flowutil.BlockFlow
import navigationui.NavigationComposables

public suspend fun AccountConfirmationViewModel.collectCodeVerification() {
    val accountRepository2 = this.sessionRepository
    val state = this.viewState
    val viewState = state.value.email
    val viewState2 = state.value.code
    val repositoryImpl = accountRepository2.repository as AccountRepositoryImpl
    NavigationComposables.safeFlow(BlockFlow(CodeVerificationBlock(repositoryImpl, viewState, viewState2, null))).collect(AccountConfirmationCollector(this, 2))
}
