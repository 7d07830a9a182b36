package validation

import app.coroutine.FormFieldState
import com.cedarfair.dorneypark.R
import ui.text.IdTextResource

/** The form checks whose messages the pass forms show (the add-pass form's birthday). */
class ErrorMessages {
    /** The same check, as the sign-up form calls it on its birthday. */
    fun <T> validated(field: FormFieldState<T>, isRequired: Boolean): FormFieldState<T> = validate(field, isRequired)

    companion object {
        /** The field with its error and validity set: a required field without a value gets the required-field error. */
        @JvmStatic
        fun <T> validate(field: FormFieldState<T>, isRequired: Boolean): FormFieldState<T> {
            val error = if (isRequired && field.value == null) IdTextResource(R.string.error_text_field_required) else null
            return FormFieldState(field.value, error, field.value != null && error == null)
        }
    }
}
