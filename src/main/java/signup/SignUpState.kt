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
)
