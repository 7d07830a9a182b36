package signup

import app.coroutine.FormFieldState
import dates.BirthdayDate

/** An event of the sign-up screen, handed to its view model. */
sealed class SignUpEvent

/** The sign-up screen's buttons. */
sealed class SignUpAction : SignUpEvent() {
    /** Checks the filled-in form. */
    object Submit : SignUpAction()

    /** The form is done: on to sign-in. */
    object Done : SignUpAction()

    object Back : SignUpAction()

    /** Registers the account; Cognito mails the code that confirms it. */
    object SendCode : SignUpAction()
}

/** The form's edits, one for each of its fields; FieldFocusLost names the field (1 to 5) that lost focus. */
data class FirstNameChanged(val value: String) : SignUpEvent()
data class LastNameChanged(val value: String) : SignUpEvent()
data class EmailChanged(val value: String) : SignUpEvent()
data class PasswordChanged(val value: String) : SignUpEvent()
data class PhoneChanged(val value: String) : SignUpEvent()
data class DateSelected(val millis: Long) : SignUpEvent()
data class BirthdayPickerToggled(val show: Boolean) : SignUpEvent()
data class EmailOptInChanged(val checked: Boolean) : SignUpEvent()
data class SmsOptInChanged(val checked: Boolean) : SignUpEvent()
data class FieldFocusLost(val field: String) : SignUpEvent()

/** A text field of the form: its value, whether it passed its check and the error's string (-1 for none). */
data class TextField(val value: String = "", val isValid: Boolean = false, val errorResId: Int = -1)

/** The sign-up form; requiresCode once the registration asks for the mailed code. */
data class SignUpState(
    val firstName: TextField = TextField(),
    val lastName: TextField = TextField(),
    val dateOfBirth: FormFieldState<BirthdayDate?> = FormFieldState(null),
    val email: TextField = TextField(),
    val password: TextField = TextField(),
    val phone: TextField = TextField(),
    val code: TextField = TextField(),
    val requiresCode: Boolean = false,
    val isLoading: Boolean = false,
    val showDatePicker: Boolean = false,
    val isEmailOptIn: Boolean = false,
    val isSmsOptIn: Boolean = false,
)
