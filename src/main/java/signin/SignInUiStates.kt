package signin

/** The sign-in screen's first state: empty fields, no error (-1), not loading. */
fun SignInUiState(): SignInUiState = SignInUiState("", "", false, null, -1, -1, false)

/** The state with the given fields changed, as the view model's updates write it. */
fun SignInUiState.copy(
    username: String = this.username,
    password: String = this.password,
    isLoading: Boolean = this.isLoading,
    errorMessage: String? = this.errorMessage,
    errorValidationEmail: Int = this.errorValidationEmail,
    errorValidationPwd: Int = this.errorValidationPwd,
    isCheckoutFlow: Boolean = this.isCheckoutFlow,
) = SignInUiState(username, password, isLoading, errorMessage, errorValidationEmail, errorValidationPwd, isCheckoutFlow)
