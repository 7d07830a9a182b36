package app.lookup

import app.coroutine.FormFieldState
import dates.BirthdayDate

/** The state with the given fields changed, as the view model's updates write it. */
fun LookupState.copy(
    validatingLookUp: Boolean = this.validatingLookUp,
    isLoading: Boolean = this.isLoading,
    step: Int = this.step,
    birthday: FormFieldState<BirthdayDate> = this.birthday,
    tickets: List<app.tickets2.Ticket> = this.tickets,
    shouldShowDatePicker: Boolean = this.shouldShowDatePicker,
    selectedTicketId: String = this.selectedTicketId,
    firstName: FormFieldState<String> = this.firstName,
    lastName: FormFieldState<String> = this.lastName,
    email: String = this.email,
) = LookupState(validatingLookUp, isLoading, step, birthday, tickets, shouldShowDatePicker, selectedTicketId, firstName, lastName, email)
