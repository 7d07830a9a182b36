package validation

import app.coroutine.FormFieldState
import com.cedarfair.dorneypark.R
import dates.BirthdayDate
import ui.text.IdTextResource
import java.time.LocalDate

/** The form checks whose messages the pass forms show (the add-pass form's birthday). */
class ErrorMessages {
    /** The same check, as the sign-up form calls it on its birthday. */
    fun <T> validated(field: FormFieldState<T>, isRequired: Boolean): FormFieldState<T> = validate(field, isRequired)

    /** The order summary's sign-up birthday: required, and of someone 13 or older unless younger users may sign up. */
    fun validateBirthday(birthday: FormFieldState<*>, isUnder13AllowedToSignUp: Boolean): FormFieldState<*> {
        val date = (birthday.value as BirthdayDate?)?.date
        if (date == null || isUnder13AllowedToSignUp || !date.plusYears(13).isAfter(LocalDate.now())) return validate(birthday, true)
        return FormFieldState(birthday.value, IdTextResource(R.string.error_birthday_under_13), false)
    }

    companion object {
        /** The field with its error and validity set: a required field without a value gets the required-field error. */
        @JvmStatic
        fun <T> validate(field: FormFieldState<T>, isRequired: Boolean): FormFieldState<T> {
            val error = if (isRequired && field.value == null) IdTextResource(R.string.error_text_field_required) else null
            return FormFieldState(field.value, error, field.value != null && error == null)
        }
    }
}
