package collectors

import app.auth.model.AuthStep
import app.auth.model.SignInResult
import app.navigation.AccountConfirmationRoute
import app.navigation.CreatePassword
import com.zenvinix.mobile.cedarfair.auth.screens.signIn.SignInViewModel
import events.AppErrorEvent
import events.AppEvent
import events.AppLoadingEvent
import events.AppSuccessEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import navigation.BooleanArg
import navigation.IntArg
import navigation.NavigationDispatcher
import navigation.StringArg
import signin.copy

/**
 * The sign-in screen's handling of a sign-in's events: loading while it runs; signed in, it goes on to the next
 * route (back when none was given); an unconfirmed account opens the account confirmation with the typed
 * e-mail and password, a pending new password the new-password screen; a failure shows its message.
 */
class SignInCollector(private val model: SignInViewModel) : FlowCollector<AppEvent> {
    override suspend fun emit(value: AppEvent) {
        when (value) {
            AppLoadingEvent -> model.state.update { it.copy(isLoading = true, errorMessage = null) }
            is AppErrorEvent -> model.state.update { it.copy(isLoading = false, errorMessage = value.error?.message) }
            is AppSuccessEvent -> {
                val result = value.data as SignInResult
                model.state.update { it.copy(isLoading = false, errorMessage = result.message) }
                val navigation = model.navigationDispatcher
                when {
                    result.isSignedIn -> model.nextRoute?.let { NavigationDispatcher.navigateToRouteDefault(navigation, it) }
                        ?: navigation.navigateBack()
                    result.needNextStep == AuthStep.AccountConfirmation -> {
                        val state = model.stateFlow.value
                        navigation.navigateToActionWithArguments(
                            AccountConfirmationRoute.INSTANCE,
                            StringArg("EMAIL", state.username), StringArg("PASSWORD", state.password),
                            StringArg("NEXT_ROUTE", model.nextRoute ?: ""), BooleanArg("IS_FORGOT_PASSWORD_FLOW", false),
                            IntArg("WALLET_TAB", model.walletTab),
                        )
                    }
                    result.needNextStep == AuthStep.CreatePassword -> navigation.navigateToAction(CreatePassword.INSTANCE)
                }
            }
        }
    }
}
