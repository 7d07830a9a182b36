/*
 * A coroutine body that submits sign-up: it reads each field from the current ui state, calls the
 * repository's register, and collects the resulting flow into a ResponseCollector.
 */
package app.wallet.ui2

import com.zenvinix.mobile.cedarfair.auth.screens.signUp.SignUpViewModel
import k1.ResponseCollector
import kotlinx.coroutines.CoroutineScope
import flowutils.asFlow

/** Registers the account from the current form state and collects the result. */
class SignUpSubmitCoroutine(val model: SignUpViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a date of birth it returns before any request is made.
        val birthdayDate = model.uiState.value.dateOfBirth.value ?: run {
            return
        }
        val uiState = model.uiState
        model.repository.register(
                uiState.value.email.value,
                uiState.value.password.value,
                uiState.value.firstName.value,
                uiState.value.lastName.value,
                birthdayDate,
                uiState.value.phone.value,
            ).asFlow().collect(ResponseCollector(model, 7))
    }
}
