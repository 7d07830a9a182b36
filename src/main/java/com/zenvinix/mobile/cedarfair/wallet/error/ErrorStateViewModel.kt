/*
 * Backs an error screen: its state is filled from navigation arguments in the SavedStateHandle,
 * and each ErrorAction either emits a one-off SendEmail or DialPhone event with a value from
 * customerService.getUrl, or goes back with a retry flag.
 */
package com.zenvinix.mobile.cedarfair.wallet.error

import androidx.lifecycle.SavedStateHandle
import app.flow4.BaseViewModel
import errorstate.DialPhone
import errorstate.ErrorAction
import errorstate.ErrorEvent
import errorstate.ErrorState
import errorstate.SendEmail
import com.cedarfair.dorneypark.R
import account.AccountCoroutineScope
import kotlinx.coroutines.flow.update
import navigation.BooleanArg
import navigation.Navigator
import yq.ConfigKey as FunPixUrl

class ErrorStateViewModel(
    private val customerService: AccountCoroutineScope,
    private val savedStateHandle: SavedStateHandle,
    private val navigationDispatcher: Navigator
) : BaseViewModel<ErrorState, ErrorEvent>(
    ErrorState(
        iconResId = R.drawable.ic_pass_not_recognized,
        title = "",
        errorMessage = ""
    )
) {
    /**
     * Missing arguments fall back to the same icon and empty strings as the constructor's
     * placeholder state, so an absent key leaves that field as it was.
     */
    init {
        state.update {
            val iconResId = savedStateHandle.get<Int>("ARG_ICON_RES_ID") ?: R.drawable.ic_pass_not_recognized
            val title = savedStateHandle.get<String>("ARG_TITLE") ?: ""
            val errorMessageId = savedStateHandle.get<String>("ARG_DESCRIPTION") ?: ""
            it.copy(
                iconResId = iconResId,
                title = title,
                errorMessage = errorMessageId
            )
        }
    }

    /**
     * An ErrorEvent that is not an ErrorAction makes this cast throw a ClassCastException.
     */
    override suspend fun onEvent(intent: ErrorEvent) = handleEvent(intent as ErrorAction)

    private suspend fun handleEvent(action: ErrorAction) {
        when (action) {
            ErrorAction.CallEmail -> {
                sendEvent(SendEmail(customerService.getUrl(FunPixUrl.CUSTOMER_SERVICE_EMAIL)))
            }

            ErrorAction.CallPhone -> {
                sendEvent(DialPhone(customerService.getUrl(FunPixUrl.CUSTOMER_SERVICE_PHONE)))
            }

            ErrorAction.Retry -> {
                // The previous screen receives "result_retry" set to true; nothing here ever sends
                // false.
                navigationDispatcher.navigateBackWithArguments(BooleanArg("result_retry", true))
            }
        }
    }
}
