/*
 * Runs the same account-by-email lookup as collectAccountEmail, but for a caller-supplied email,
 * and hands the wrapped flow to CoroutineUtils.first instead of a collector; whatever that returns
 * is discarded.
 */
package app.screens.flow

import accountdata.AccountByEmailBlock
import accountdata.AccountRepositoryImpl
import com.zenvinix.mobile.cedarfair.account.screens.confirmationAccount.AccountConfirmationViewModel
import flowutil.BlockFlow
import navigationui.NavigationComposables
import app.poidetails.CoroutineUtils

public suspend fun AccountConfirmationViewModel.lookupAccountEmail(email: String) {
    val repository = this.accountRepository
    val repositoryImpl = repository.repository as AccountRepositoryImpl
    CoroutineUtils.first(NavigationComposables.safeFlow(BlockFlow(AccountByEmailBlock(repositoryImpl, email, null))))
}
