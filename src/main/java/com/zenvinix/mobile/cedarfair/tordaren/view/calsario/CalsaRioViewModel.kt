/*
 * Runs a form that collects a first name, last name and birthday, then buys one unit of the chosen
 * product with them. The barcode, product, sku and variant ids come from the SavedStateHandle and
 * are combined with the form values into a TordaRenData for ticketPurchaser.purchase. handleIntent
 * updates the shared state for each event. Change events only replace a field's value. Validate
 * events replace the whole field with the validator's result, so validation runs only when asked
 * for. Confirm ends in Success after navigating to Confirmation, or in AppErrorEvent when an
 * argument is missing or the purchase returns null.
 */
package com.zenvinix.mobile.cedarfair.tordaren.view.calsario

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import app.calsario.CalsaRioEvent
import app.calsario.CalsaRioUiState
import app.calsario.copy
import app.coroutine.copy
import app.calsario.OnBirthdayChanged
import app.calsario.OnBirthdayFocused
import app.calsario.OnConfirm
import app.calsario.OnDatePickerDismissed
import app.calsario.OnFirstNameChanged
import app.calsario.OnLastNameChanged
import app.calsario.OnValidateBirthday
import app.calsario.OnValidateFirstName
import app.calsario.OnValidateLastName
import app.navigation.Confirmation
import app.coroutine.FormFieldState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import validation.ErrorMessages
import navigation.Navigator
import payment.data.PaymentRepository as PaymentHandler
import purchase.TicketPurchaser
import beldavex.TordaRenData
import dates.BirthdayDate
import events.AppErrorEvent
import events.AppLoadingEvent
import events.AppSuccessEvent
import validation.FieldValidator
import app.flow4.BaseViewModel

class CalsaRioViewModel(
    savedStateHandle: SavedStateHandle,
    private val navigationDispatcher: Navigator,
    private val ticketPurchaser: TicketPurchaser,
    private val priceFormatter: ErrorMessages,
    private val productRepository: FieldValidator,
    private val paymentHandler: PaymentHandler,
) : BaseViewModel<CalsaRioUiState, Any>(
        CalsaRioUiState(
            /* status = */ AppLoadingEvent,
            /* firstName = */ FormFieldState(""),
            /* lastName = */ FormFieldState(""),
            /* birthday = */ FormFieldState<BirthdayDate?>(null),
            /* shouldShowDatePicker = */ false,
        ),
    ) {
    /**
     * Each id is read once, at construction. A key absent from the SavedStateHandle leaves it
     * null, and OnConfirm reports that as an error.
     */
    val barcodeId: String? = savedStateHandle["barcode_id"]
    val productId: String? = savedStateHandle["product_id"]
    val skuId: String? = savedStateHandle["sku_id"]
    /**
     * variant_id is read as an Int, which matches the IntArg that TelneDorViewModel passes; the
     * other three ids are read as strings.
     */
    val variantId: Int? = savedStateHandle["variant_id"]

    init {
        viewModelScope.launch {
            loadInitialState()
        }
    }

    /** The form has nothing to load, so it is shown at once. */
    private fun loadInitialState() {
        state.update { it.copy(status = AppSuccessEvent(Unit)) }
    }

    override suspend fun onEvent(event: Any) {
        handleIntent(event as CalsaRioEvent)
    }

    private suspend fun handleIntent(event: CalsaRioEvent) {
        // Typing stores raw values only. The OnValidate* events run the validators and overwrite
        // the whole field state with what they return.
        when (event) {
            is OnFirstNameChanged -> {
                state.update { it.copy(firstName = it.firstName.copy(value = event.firstName)) }
            }
            OnValidateFirstName.instance -> {
                val validation =
                    productRepository.validate(stateFlow.value.firstName)
                state.update {
                    it.copy(firstName = validation)
                }
            }
            is OnLastNameChanged -> {
                state.update { it.copy(lastName = it.lastName.copy(value = event.lastName)) }
            }
            OnValidateLastName.instance -> {
                val validation =
                    productRepository.validate(stateFlow.value.lastName)
                state.update {
                    it.copy(lastName = validation)
                }
            }
            is OnBirthdayChanged -> {
                state.update { it.copy(birthday = it.birthday.copy(value = event.birthday)) }
            }
            // This only raises the picker flag. OnDatePickerDismissed clears it, and neither event
            // touches the birthday value.
            OnBirthdayFocused.instance -> {
                state.update {
                    it.copy(shouldShowDatePicker = true)
                }
            }
            OnValidateBirthday.instance -> {
                val validation =
                    priceFormatter.validated(state.value.birthday, isRequired = false)
                state.update {
                    it.copy(birthday = validation)
                }
            }
            OnDatePickerDismissed.instance -> {
                state.update {
                    it.copy(shouldShowDatePicker = false)
                }
            }
            // Status is set to Loading before the argument checks, so a null barcode, product,
            // variant, sku or birthday returns early and replaces Loading with AppErrorEvent
            // without a message.
            OnConfirm.instance -> {
                state.update { it.copy(status = AppLoadingEvent) }
                // The snapshot is taken after the Loading update, so it holds the form values as
                // they are at confirm time.
                val uiState = stateFlow.value
                val barcode = barcodeId ?: return state.update { it.copy(status = AppErrorEvent(null)) }
                val productId = productId ?: return state.update { it.copy(status = AppErrorEvent(null)) }
                val variant = variantId ?: return state.update { it.copy(status = AppErrorEvent(null)) }
                val sku = skuId ?: return state.update { it.copy(status = AppErrorEvent(null)) }
                val birthday = uiState.birthday.value ?: return state.update { it.copy(status = AppErrorEvent(null)) }
                val firstName = uiState.firstName.value
                val lastName = uiState.lastName.value
                val data = TordaRenData(
                    barcode,
                    sku,
                    firstName,
                    lastName,
                    birthday
                )
                // This always buys a quantity of 1 and passes the fixed label twice. A null result
                // counts as failure; any other return counts as success.
                val purchaseSuccess = ticketPurchaser.purchase(
                    "Upgrade Pass",
                    productId,
                    1,
                    variant,
                    "Upgrade Pass",
                    data
                )
                if (purchaseSuccess != null) {
                    // Popping up to selectTicket non-inclusively keeps that screen below
                    // Confirmation and removes the screens stacked above it.
                    navigationDispatcher.navigateToAction(
                        Confirmation(
                            /* navOptions = */ NavOptions.Builder()
                                .setPopUpTo("selectTicket", false)
                                .build()
                        )
                    )
                    state.update {
                        it.copy(status = AppSuccessEvent(Unit))
                    }
                } else {
                    state.update {
                        it.copy(status = AppErrorEvent(null))
                    }
                }
            }
        }
    }
}
