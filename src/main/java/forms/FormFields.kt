package forms

/** The state with the given fields changed, as the view model's updates write it. */
fun FormField.copy(
    errorRes: Int = this.errorRes,
    value: Any? = this.value,
    errorMessage: String? = this.errorMessage,
    isValid: Boolean = this.isValid,
) = FormField(errorRes, value, errorMessage, isValid)
