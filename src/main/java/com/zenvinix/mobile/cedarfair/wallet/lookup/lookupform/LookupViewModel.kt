/*
 * Runs the wallet pass lookup form, keeping the form in the BaseViewModel state and reacting to
 * each LookupEvent in onEvent. On creation it reads the "email" and "birthdate" arguments, puts
 * the parsed birthday into the state and, when both are usable, searches at once. GoNext searches
 * again with the typed names. Both searches run in viewModelScope on the accountStateFlow
 * dispatcher and go through search, which feeds a LookupEventCollector. Picking a pass opens
 * verification with the form's values, and confirming saves the chosen ticket and opens the
 * wallet's season category.
 */
package com.zenvinix.mobile.cedarfair.wallet.lookup.lookupform

import account.AccountCoroutineScope
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.flow4.BaseViewModel
import com.cedarfair.dorneypark.R
import dates.BirthdayDate
import flows.collectFlow
import form.FieldErrorClearer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import yq.ConfigKey as FunPixUrl
import app.lookup.CallSupport
import app.lookup.CloseForm
import app.lookup.GoNext
import app.lookup.PaymentSubmitter as LookupEvent
import app.lookup.LookupEventCollector
import app.lookup.copy
import app.coroutine.copy
import app.lookup.LookupField
import app.lookup.LookupState
import app.lookup.OnBirthdayChange
import app.lookup.OnCallSupport
import app.lookup.OnEmailSupport
import app.lookup.OnFieldFocusLost
import app.lookup.OnFirstNameChange
import app.lookup.OnLastNameChange
import app.lookup.OnPassSelected
import app.lookup.OnShowDatePicker
import app.lookup.OnTicketsConfirmed
import app.lookup.OnValidateFields
import app.lookup.ResetForm
import app.lookup.SendEmailToSupport
import navigation.Navigator
import navigation.StringArg
import repository.WalletRepository
import result.ResultProvider
import resultflow.handleResult
import app.navigation.WalletRoute
import app.navigation.WalletVerification
import kotlinx.coroutines.CoroutineDispatcher as AccountStateFlow
import shell.ShellState
import app.snackbar.SnackbarController
import app.snackbar.SuccessMessage
import ui.text.IdTextResource
import events.AppErrorEvent
import events.AppLoadingEvent
import events.AppSuccessEvent
import wallet.SearchEntitlementsRequest
import validation.ErrorMessages
import java.time.format.DateTimeFormatter
import java.time.LocalDate

/**
 * State changes go through state.update or state.value, and reads go through stateFlow.value.
 * Every handler below works on that one shared LookupState.
 */
class LookupViewModel(
    @JvmField val navigationDispatcher: Navigator,
    private val accountCoroutineScope: AccountCoroutineScope,
    private val walletRepository: WalletRepository,
    private val accountStateFlow: AccountStateFlow,
    private val snackbarDelegate: SnackbarController,
    private val errorMessages: ErrorMessages,
    savedStateHandle: SavedStateHandle,
    private val shellState: ShellState,
    private val resultProvider: ResultProvider,
    private val fieldErrorClearer: FieldErrorClearer,
) : BaseViewModel<LookupState, LookupEvent>(
    // the email from the arguments, the rest their defaults
    initialState = LookupState(
        savedStateHandle.get<String>("email") ?: "", 472,
    )
) {

    init {
        // A missing argument becomes an empty string, so later steps always get a String.
        val dateString: String = savedStateHandle["birthdate"] ?: ""
        // The email is read back from the state, which the constructor seeded from the same
        // "email" argument.
        val email = stateFlow.value.email
        // prefill gets its own copies of email and dateString, so it does not depend on the
        // birthday update below finishing first.
        viewModelScope.launch(accountStateFlow) { prefill(email, dateString) }
        state.update {
            it.copy(birthday = it.birthday.copy(value = BirthdayDate.parse(dateString)))
        }
    }

    override suspend fun onEvent(event: LookupEvent) {
        when (event) {
            CloseForm.INSTANCE -> navigationDispatcher.navigateBack()
            // The search is launched rather than awaited, so onEvent returns while the request is
            // still running.
            GoNext.INSTANCE -> viewModelScope.launch(accountStateFlow) { handleGoNext() }
            OnCallSupport.INSTANCE -> {
                // The configured value is passed on unchanged inside the CallSupport event.
                val phone = accountCoroutineScope.getUrl(FunPixUrl.CUSTOMER_SERVICE_PHONE)
                sendEvent(CallSupport(phone))
            }

            OnEmailSupport.INSTANCE -> {
                val email = accountCoroutineScope.getUrl(FunPixUrl.CUSTOMER_SERVICE_EMAIL)
                sendEvent(SendEmailToSupport(email))
            }

            is OnShowDatePicker -> {
                state.update { it.copy(shouldShowDatePicker = event.show) }
            }

            // Nothing changes unless the first name, last name and birthday are all filled. When
            // they are, the two name errors are cleared and only the birthday is validated.
            OnValidateFields.INSTANCE -> {
                val formData = stateFlow.value
                if (formData.firstName.value.isNotEmpty()
                    && formData.birthday.value != null
                    && formData.lastName.value.isNotEmpty()
                ) {
                    clearFirstNameError()
                    clearLastNameError()
                    validateBirthday()
                }
            }

            ResetForm -> {
                // This replaces the whole state, so the email, the tickets and the selection are
                // all dropped along with the typed fields.
                state.value = LookupState("", 984)
            }

            is OnFieldFocusLost -> {
                // Leaving any other field does nothing.
                when (event.field) {
                    LookupField.BirthDay -> validateBirthday()
                    LookupField.FirstName -> clearFirstNameError()
                    LookupField.LastName -> clearLastNameError()
                    else -> {}
                }
            }

            is OnTicketsConfirmed -> {
                if (event.confirmed) {
                    val selectedTicketId = stateFlow.value.selectedTicketId
                    // Only tickets whose id equals the selection are kept. If none match, an empty
                    // list is still saved and cached.
                    val ticketsToSave = stateFlow.value.tickets.filter { ticket ->
                        ticket.id == selectedTicketId
                    }
                    // The order here is save, cache, snackbar, navigate to the wallet, and then
                    // observe the result.
                    walletRepository.saveTickets(ticketsToSave)
                    walletRepository.cacheTickets(ticketsToSave)
                    SnackbarController.show(
                        snackbarDelegate,
                        SuccessMessage(""),
                        IdTextResource(R.string.wallet_lookup_pass_added_to_wallet, emptyArray())
                    )
                    navigationDispatcher.navigateToActionWithArguments(
                        WalletRoute.INSTANCE,
                        StringArg("category", "season")
                    )
                    // The result is observed only after the wallet navigation has been requested.
                    val result = resultProvider.observe(
                        shouldBringHomeOnSuccess = true
                    )
                    result.handleResult().collectFlow()
                } else {
                    // Declining clears the found tickets but leaves selectedTicketId as it was.
                    state.update { it.copy(tickets = emptyList()) }
                }
            }

            is OnBirthdayChange -> {
                state.update { it.copy(birthday = it.birthday.copy(value = event.date)) }
            }

            is OnFirstNameChange -> {
                state.update { it.copy(firstName = it.firstName.copy(value = event.firstName)) }
            }

            is OnLastNameChange -> {
                state.update { it.copy(lastName = it.lastName.copy(value = event.lastName)) }
            }

            is OnPassSelected -> {
                // The selection is stored first. The ticket is then looked up in the current list,
                // and if it is missing, the email and phone arguments are empty strings.
                state.update { it.copy(selectedTicketId = event.ticketId) }
                val ticket = stateFlow.value.tickets.firstOrNull {
                    it.id == event.ticketId
                }
                // Falls back to the epoch day when no birthday has been entered yet.
                val dateString = (stateFlow.value.birthday.value ?: BirthdayDate(
                    date = LocalDate.ofEpochDay(0)
                ))
                    .date.atTime(0, 0)
                // The birthday goes out at midnight with a literal Z. For example, 1990-05-17
                // becomes "1990-05-17T00:00:00Z", and the fallback becomes "1970-01-01T00:00:00Z".
                // The "s" arguments carry the form's email and names unchanged.
                navigationDispatcher.navigateToActionWithArguments(
                    WalletVerification.INSTANCE,
                    StringArg("ticketId", event.ticketId),
                    StringArg("barcode", event.barcode),
                    StringArg("email", ticket?.email ?: ""),
                    StringArg("phone", ticket?.phone ?: ""),
                    StringArg(
                        "sbirthdate",
                        dateString.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
                    ),
                    StringArg("semail", stateFlow.value.email),
                    StringArg("sfirstname", stateFlow.value.firstName.value),
                    StringArg("slastname", stateFlow.value.lastName.value),
                )
            }
        }
    }

    /**
     * Because isRequired is false, the birthday is not required here, and the field that comes
     * back replaces the stored birthday, error included.
     */
    private fun validateBirthday() {
        val updatedField = ErrorMessages.validate(
            field = stateFlow.value.birthday,
            isRequired = false
        )
        state.update { it.copy(birthday = updatedField) }
    }

    /**
     * The error is cleared inside update, so it works on the latest first-name field rather than
     * on an earlier snapshot.
     */
    private fun clearFirstNameError() {
        state.update {
            val firstName = fieldErrorClearer.clearError(it.firstName)
            it.copy(firstName = firstName)
        }
    }

    private fun clearLastNameError() {
        state.update {
            val lastName = fieldErrorClearer.clearError(it.lastName)
            it.copy(lastName = lastName)
        }
    }

    /**
     * The lookup by the e-mail and birthday that the lookup was opened with (the add-pass form's): the passes found
     * are listed (the next step), none or a failure opens the pass-not-found screen (LookupEventCollector 0). Without
     * an e-mail or a birthday the form is left to fill in.
     */
    private suspend fun prefill(email: String, dateString: String) {
        // Nothing is searched, and no event is sent, when the email is empty or the argument does
        // not parse.
        if (email.isEmpty() || BirthdayDate.parse(dateString) == null) return
        // The raw argument string is sent instead of the parsed date, and both names are null.
        search(SearchEntitlementsRequest(email, dateString, null, null)).collect(LookupEventCollector(this, 0))
    }

    /** The lookup by the names and birthday of the form, with the e-mail it was opened with (LookupEventCollector 1). */
    private suspend fun handleGoNext() {
        val form = stateFlow.value
        // Without a birthday, GoNext returns quietly and the collector never runs.
        val birthday = form.birthday.value ?: return
        // An empty email is sent as null. The birthday goes out as an ISO date from
        // LocalDate.toString, for example "1990-05-17".
        val request = SearchEntitlementsRequest(form.email.ifEmpty { null }, birthday.date.toString(), form.firstName.value, form.lastName.value)
        search(request).collect(LookupEventCollector(this, 1))
    }

    /** The wallet's search as the collectors take it: loading, then the tickets found or the failure. */
    private fun search(request: SearchEntitlementsRequest) = flow {
        // The flow is cold, so each collect sends a new request and emits loading first.
        emit(AppLoadingEvent)
        // Any Exception from the repository becomes an AppErrorEvent, so a failed search reaches
        // the collector as an event rather than throwing out of collect.
        emit(try { AppSuccessEvent(walletRepository.searchCustomer(request)) } catch (e: Exception) { AppErrorEvent(e) })
    }
}
