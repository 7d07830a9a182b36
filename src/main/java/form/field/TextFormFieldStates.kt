package form.field

import ui.text.TextResource

/** The state with the given fields changed, as the view model's updates write it. */
fun TextFormFieldState.copy(
    value: String = this.value,
    error: TextResource? = this.error,
) = TextFormFieldState(value, error)
