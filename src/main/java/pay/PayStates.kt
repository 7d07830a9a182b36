package pay

/** The state with the given fields changed, as the view model's updates write it. */
fun PayState.copy(
    isUserLoggedIn: Boolean = this.isUserLoggedIn,
    isLoading: Boolean = this.isLoading,
    email: String = this.email,
    password: String = this.password,
    errorValidationEmail: Int = this.errorValidationEmail,
    errorValidationPassword: Int = this.errorValidationPassword,
    paymentMethods: List<*> = this.paymentMethods,
    isRefreshing: Boolean = this.isRefreshing,
) = PayState(isUserLoggedIn, isLoading, email, password, errorValidationEmail, errorValidationPassword, paymentMethods, isRefreshing)
