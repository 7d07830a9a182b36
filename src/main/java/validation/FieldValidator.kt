package validation

import app.coroutine.FormFieldState
import com.cedarfair.dorneypark.R
import ui.text.IdTextResource

/** The check of a required text field (the upgrade's holder names): a blank value gets the required-field error. */
class FieldValidator {
    fun validate(field: FormFieldState<String>): FormFieldState<String> {
        val error = if (field.value.isBlank()) IdTextResource(R.string.error_text_field_required) else null
        return FormFieldState(field.value, error, error == null)
    }
}
