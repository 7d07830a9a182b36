package app.coroutine

import ui.text.TextResource

/** The field with the given parts changed, as the view models' updates write it. */
fun <T> FormFieldState<T>.copy(
    value: T = this.value,
    errorMessage: TextResource? = this.errorMessage,
    isValid: Boolean = this.isValid,
) = FormFieldState(value, errorMessage, isValid)
