package signin

import app.auth.model.SignInParams
import app.commerce.SignInRequest
import collectors.SignInCollector
import com.zenvinix.mobile.cedarfair.auth.screens.signIn.SignInViewModel
import flowutils.asFlow
import kotlinx.coroutines.CoroutineScope
import requests.RequestFlow

/**
 * The sign-in that the screen's sign-in button launches: the view model's field checks first (an empty or malformed
 * e-mail, an empty password keep their error and sign nobody in), then the typed e-mail and password, through the
 * account's Cognito data source.
 */
class SignInCoroutine(private val model: SignInViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.validateEmail()
        model.validatePassword()
        val state = model.stateFlow.value
        if (state.errorValidationEmail != -1 || state.errorValidationPwd != -1) return
        RequestFlow(SignInRequest(SignInParams(state.username, state.password, false), model.accountRepository))
            .asFlow()
            .collect(SignInCollector(model))
    }
}
