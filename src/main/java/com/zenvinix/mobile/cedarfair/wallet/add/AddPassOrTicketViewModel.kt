package com.zenvinix.mobile.cedarfair.wallet.add

import app.addpass.AddPassAction
import app.addpass.AddPassOrTicketState
import app.addpass.copy
import app.coroutine.copy
import app.addpass.BirthdayReformatCoroutine
import app.addpass.EmailValidationCoroutine
import app.addpass.OnBirthdayChange
import app.addpass.OnCloseClick
import app.addpass.OnEmailChange
import app.addpass.OnHowToExampleClick
import app.addpass.OnPassLookupClick
import app.addpass.OnScanClick
import app.addpass.OnShowDatePicker
import app.addpass.OnSubmitClick
import app.addpass.OnValidateFields
import app.addpass.OpenCamera
import addpass.SubmitPassCoroutine
import app.addpass.ValidateField
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.flow4.BaseViewModel
import com.cedarfair.dorneypark.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.lookup.LookupField
import navigation.NavigationDispatcher
import navigation.StringArg
import routes.AddPassHowToExampleRoute
import app.navigation.WalletLookupRoute
import validation.ErrorMessages
import validation.FieldFormatter

/**
 * Represents the ViewModel for the Add Pass wallet screen and contains business logic.
 *
 * @param resources A class that contains all resource values for the app.
 * @param navigationDispatcher A class that ensures that the app moves between its screens.
 * @param savedStateHandle Allows data to be saved during process communication.
 * @param validator A class that contains all error messages related to the AddPassOrTicket form.
 * @param formatter A class that contains information used for formatting birthdates.
 * @param dispatcher The coroutine dispatcher that the form's background work runs on.
 */
public class AddPassOrTicketViewModel(
    @JvmField val resources: Resources,
    @JvmField val navigationDispatcher: NavigationDispatcher,
    savedStateHandle: SavedStateHandle,
    @JvmField val validator: ErrorMessages,
    @JvmField val formatter: FieldFormatter,
    @JvmField val dispatcher: CoroutineDispatcher
) : BaseViewModel<AddPassOrTicketState, AddPassAction>(
    AddPassOrTicketState(passNumber = savedStateHandle.get<String>("ARG_BARCODE") ?: "")
) {

    /**
     * This is called when an action is taken and allows the screen go through a valid set of
     * functions.
     *
     * @param action The action that was initiated, such as onCloseClick or validateField.
     */
    override suspend fun onEvent(action: AddPassAction) {
        // Clearing the birthday through OnBirthdayChange with a null date also turns off the
        // birthday branch of the submit check.
        when (action) {
            is OnBirthdayChange -> {
                updateState {
                    copy(
                        birthday = birthday.copy(
                            value = action.date
                        )
                    )
                }
            }

            OnCloseClick.INSTANCE -> navigationDispatcher.navigateBack()
            is OnEmailChange -> updateState { copy(email = email.copy(value = action.email)) }
            OnHowToExampleClick.INSTANCE -> navigationDispatcher.navigateToAction(AddPassHowToExampleRoute)
            OnPassLookupClick.INSTANCE -> navigationDispatcher.navigateToAction(WalletLookupRoute.INSTANCE)
            OnScanClick.INSTANCE -> sendEffect(OpenCamera.INSTANCE)
            OnSubmitClick.INSTANCE -> when {
                // The pass number branch wins over email and birthday, so a filled pass number is
                // returned to the previous screen under "result_barcode" even when the lookup
                // fields are also filled.
                state.value.passNumber.isNotEmpty() -> state.value.passNumber.takeIf { it.isNotEmpty() }?.let { passNumber ->
                    navigationDispatcher.navigateBackWithArguments(
                        StringArg("result_barcode", passNumber)
                    )
                }

                // Reached only with an empty pass number; either an email or a birthday alone is
                // enough to start a submit, without waiting for validation.
                state.value.email.value.isNotEmpty() || state.value.birthday.value != null -> submitPass()
                // Only reached when the pass number, email and birthday are all empty, so the
                // required-field error is shown on the pass number alone.
                state.value.passNumber.isEmpty() -> updateState {
                    copy(
                        passNumberErrorText = resources.getString(R.string.error_text_field_required)
                    )
                }

                else -> {}
            }

            OnValidateFields.INSTANCE -> {
                // Both fields are validated together only once both hold a value; a form with just
                // one filled field is left unvalidated here.
                if (state.value.email.value.isNotEmpty() && state.value.birthday.value != null) {
                    validateEmail()
                    validateBirthDay()
                }
            }

            is ValidateField -> when (action.field) {
                LookupField.Email -> validateEmail()
                LookupField.BirthDay -> validateBirthDay()
                else -> {}
            }

            is OnShowDatePicker -> updateState { copy(shouldShowDatePicker = action.show) }
        }
    }

    private fun submitPass() {
        // Each call starts a new coroutine on the injected dispatcher, so repeated submits are not
        // merged or cancelled; they run side by side and end with the ViewModel's scope.
        viewModelScope.launch(dispatcher) {
            SubmitPassCoroutine(this@AddPassOrTicketViewModel)()
        }
    }

    /**
     * Runs on the injected dispatcher like the other form jobs, so tests can swap in a test
     * dispatcher.
     */
    private fun validateBirthDay() {
        viewModelScope.launch(dispatcher, block = BirthdayReformatCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    private fun validateEmail() {
        viewModelScope.launch(dispatcher, block = EmailValidationCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
