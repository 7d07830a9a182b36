package form

import app.coroutine.FormFieldState
import app.coroutine.copy

/** Takes a form field's error away (the lookup's name fields, once filled). */
class FieldErrorClearer {
    fun <T> clearError(field: FormFieldState<T>): FormFieldState<T> = field.copy(errorMessage = null)
}
