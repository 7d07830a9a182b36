/*
 * Runs the sign-in screen. Field edits store the email or password and clear that field's error,
 * and validation fills the error fields with string resource ids, where -1 means no error. Sign-in
 * itself is launched as a SignInCoroutine. A NEXT_ROUTE argument read once at creation decides
 * where guest checkout and sign-up lead, and whether the screen is in checkout mode. A signed-in
 * result found when the screen opens is pushed into SignInCollector only once, guarded by a flag,
 * just as the screen's own sign-in would be.
 */
package com.zenvinix.mobile.cedarfair.auth.screens.signIn

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.model.SignInResult
import app.flow4.BaseViewModel
import app.navigation.AboutRoute
import app.navigation.ForgotPasswordRoute
import app.snackbar.SnackbarController as SnackbarDelegate
import kotlinx.coroutines.CoroutineDispatcher as AccountStateFlow
import app.commerce.CommerceTokenManager as AccountRepository
import collectors.SignInCollector
import com.cedarfair.dorneypark.R
import events.AppSuccessEvent
import flowutils.asFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.NavigationDispatcher
import navigation.StringArg
import session.SessionRepository
import signin.BackButtonClicked
import signin.CheckoutAsGuest
import signin.EmailChanged
import signin.ForgotPasswordClicked
import signin.KeyboardClosed
import signin.PasswordChanged
import signin.SignInClicked
import signin.SignInCoroutine
import signin.SignInEvent
import signin.SignInUiState
import signin.copy
import signin.SignUpClicked
import signin.ValidateEmail
import signin.ValidatePassword
import app.analytics.events.AnalyticsDispatcher as Analytics
import validation.EmailRules

class SignInViewModel(

    val accountRepository: AccountRepository,
    private val sessionRepository: SessionRepository,
    val navigationDispatcher: NavigationDispatcher,
    private val snackbarDelegate: SnackbarDelegate,
    savedStateHandle: SavedStateHandle,
    private val analytics: Analytics,
    private val config: AccountStateFlow
) : BaseViewModel<SignInUiState, SignInEvent>(SignInUiState()) {

    /**
     * Null when no NEXT_ROUTE was passed or it was empty; set once in init.
     */
    val nextRoute: String?

    val walletTab: Int

    init {


        nextRoute = savedStateHandle.get<String?>("NEXT_ROUTE")?.let {
            it.ifEmpty {
                null
            }?.also {
                // Any route other than the wallet route marks the screen as a checkout flow; an
                // absent or empty route leaves isCheckoutFlow at its default.
                val isCheckout = it != "wallet?tab={tab}&category={category}&pass={pass}"
                state.update {  state ->
                    state.copy( isCheckoutFlow = isCheckout )
                }
            }
        }


        // wallet tab from the previous screen, -1 when none was given
        walletTab = savedStateHandle.get<Int>("WALLET_TAB") ?: -1

    }

    /**
     * Looks up sessions for the username currently in the given model's state and feeds them to a
     * SignInCollector for that model. It reads the model's fields rather than this instance's.
     */
    suspend fun collectAccount(model: SignInViewModel) {
        val username = model.stateFlow.value.username
        model.sessionRepository.sessionsFor(username)
            .asFlow()
            .collect(SignInCollector(model))
    }

    private var signInResultHandled = false

    /**
     * The sign-in that the screen finds when it opens (rememberSignInResult): signed in, it goes on as its own sign-in
     * does, once (the screen's effect may hand the same result again, and a second handling would go back once more).
     */
    suspend fun onSignInResult(result: SignInResult?) {
        if (result?.isSignedIn == true && !signInResultHandled) {
            signInResultHandled = true
            SignInCollector(this).emit(AppSuccessEvent(result))
        }
    }

    override suspend fun onEvent(event: SignInEvent) {

        when (event) {

            ValidateEmail.INSTANCE -> {
                validateEmail()
            }

            ValidatePassword.INSTANCE -> {
                validatePassword()
            }

            CheckoutAsGuest.INSTANCE -> {
                // With no next route, guest checkout does nothing.
                nextRoute?.let {
                    NavigationDispatcher.navigateToRouteDefault(navigationDispatcher, it)
                }
            }

            SignInClicked.INSTANCE -> {
                this.viewModelScope.launch(
                    block = SignInCoroutine(this),
                )
            }

            ForgotPasswordClicked.INSTANCE -> {
                navigationDispatcher.navigateToAction(ForgotPasswordRoute)
            }

            SignUpClicked.INSTANCE -> {
                navigationDispatcher.navigateToActionWithArguments(
                    AboutRoute,
                    StringArg("NEXT_ROUTE", nextRoute ?: "")
                )
            }

            KeyboardClosed.INSTANCE -> {
                val uiState = stateFlow.value

                // Both fields are checked only when both hold text, so closing the keyboard on a
                // half-filled form shows no errors yet.
                if (uiState.username.isNotEmpty() && uiState.password.isNotEmpty()) {
                    validateEmail()
                    validatePassword()
                }

            }

            BackButtonClicked.INSTANCE -> {
                navigationDispatcher.navigateBack()
            }

            is EmailChanged -> {
                val email = event.email
                // -1 clears the field's error until the next validation.
                state.update { it.copy(username = email, errorValidationEmail = -1) }
            }

            is PasswordChanged -> {
                val password = event.password
                state.update { it.copy(password = password, errorValidationPwd = -1) }
            }
        }
    }

    fun validateEmail() {

        val username = stateFlow.value.username

        // Emptiness is checked first, so an empty field always gets error_emailField_empty rather
        // than the invalid-format message.
        val emailError = if (username.isEmpty()) {

            R.string.error_emailField_empty

        } else if (!EmailRules.isValid(value = username)) {

            R.string.error_emailField_invalid

        } else {

            -1

        }

        state.update { it.copy(errorValidationEmail = emailError) }

    }


    fun validatePassword() {

        // Only emptiness is checked here; any non-empty password passes on this screen.
        state.update { it.copy( errorValidationPwd = if (it.password.isEmpty()) R.string.error_pwdField_empty else -1) }

    }

}
