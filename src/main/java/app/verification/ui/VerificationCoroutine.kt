package app.verification.ui

import app.navigation.CreatePassword
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordVerification.ResetPasswordVerificationViewModel
import com.zenvinix.mobile.domain.model.exceptions.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ui.text.IdTextResource

/**
 * The check of a password reset's code that the verification screen launches once six characters are typed: an
 * accepted code goes on to the new password's screen, a rejected one shows the error.
 */
class VerificationCoroutine(private val model: ResetPasswordVerificationViewModel, private val code: String) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.state.update { it.copy(isLoading = true) }
        try {
            model.repository.repository.checkVerificationCode(code)
            model.state.update { it.copy(isLoading = false) }
            model.navigationDispatcher.navigateToAction(CreatePassword.INSTANCE)
        } catch (e: ApiException) {
            model.state.update { it.copy(isLoading = false, errorMessage = IdTextResource(R.string.default_error_msg)) }
        }
    }
}
