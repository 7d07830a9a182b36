package app.addpass

import app.coroutine.FormFieldState
import dates.BirthdayDate

/** A new form with the given pass number (the scanned barcode), an empty email and no birthday. */
fun AddPassOrTicketState(passNumber: String) = AddPassOrTicketState(passNumber, 16 or 32)

/** The state with the given fields changed, as the view model's updates write it. */
fun AddPassOrTicketState.copy(
    isLoading: Boolean = this.isLoading,
    passNumber: String = this.passNumber,
    passNumberErrorText: String? = this.passNumberErrorText,
    triggerCameraPermission: Boolean = this.triggerCameraPermission,
    birthday: FormFieldState<BirthdayDate> = this.birthday,
    email: FormFieldState<String> = this.email,
    shouldShowDatePicker: Boolean = this.shouldShowDatePicker,
) = AddPassOrTicketState(isLoading, passNumber, passNumberErrorText, triggerCameraPermission, birthday, email, shouldShowDatePicker)
