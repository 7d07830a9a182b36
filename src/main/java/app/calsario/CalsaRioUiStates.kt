package app.calsario

import app.coroutine.FormFieldState
import dates.BirthdayDate
import events.AppEvent

/** The state with the given fields changed, as the view model's updates write it. */
fun CalsaRioUiState.copy(
    status: AppEvent = this.status,
    firstName: FormFieldState<String> = this.firstName,
    lastName: FormFieldState<String> = this.lastName,
    birthday: FormFieldState<BirthdayDate> = this.birthday,
    shouldShowDatePicker: Boolean = this.shouldShowDatePicker,
) = CalsaRioUiState(status, firstName, lastName, birthday, shouldShowDatePicker)
