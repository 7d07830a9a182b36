/*
 * Creates the shopper's account from the order summary's sign-up form. It marks the form as
 * loading, reads the form's current state, and registers the e-mail and password with six user
 * attributes through Amplify's auth sign-up. It then clears the loading flag and shows a snackbar
 * with the outcome. The view model's `_state` is written before `state` is read, so the snapshot
 * already carries the loading flag.
 */
package summary

import app.checkout.screens.copy
import app.snackbar.ErrorMessage
import app.snackbar.SnackbarController
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.checkout.screens.ordersummary.OrderSummaryViewModel
import dates.BirthdayDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ui.text.IdTextResource

/**
 * The order summary's account creation (its sign-up form's second tap): registers the typed e-mail and password with the
 * names, birthday and choices in Cognito's user pool, as the sign-up form does; the mailed code confirms it at sign-in.
 */
class CreateAccountCoroutine(private val viewModel: OrderSummaryViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._state.update { it.copy(isSignUpLoading = true) }
        val state = viewModel.state.value
        // The birthday attribute falls back to an empty value when no date was picked. The two
        // check boxes are sent as "true" or "false".
        val attributes = listOf(
            AuthUserAttribute(AuthUserAttributeKey.email(), state.email.value as String),
            AuthUserAttribute(AuthUserAttributeKey.givenName(), state.firstName.value as String),
            AuthUserAttribute(AuthUserAttributeKey.familyName(), state.lastName.value as String),
            AuthUserAttribute(AuthUserAttributeKey.birthdate(), (state.birthday.value as BirthdayDate?)?.date?.toString() ?: ""),
            AuthUserAttribute(AuthUserAttributeKey.custom("custom:allow_newsletter"), state.isNewsletterChecked.toString()),
            AuthUserAttribute(AuthUserAttributeKey.custom("custom:allow_text"), state.isSmsPromotionsChecked.toString()),
        )
        // Only AuthException is caught and turned into false; any other exception leaves this
        // method.
        val created = try {
            Amplify.Auth.signUp(state.email.value as String, state.password.value as String,
                AuthSignUpOptions.builder().userAttributes(attributes).build())
            true
        } catch (e: AuthException) {
            false
        }
        // A failed sign-up keeps the form visible so the shopper can try again, while a created
        // account hides it.
        viewModel._state.update { it.copy(isSignUpLoading = false, isSignUpFormVisible = !created) }
        val message = if (created) R.string.checkout_order_summary_account_was_created else R.string.general_error_message
        SnackbarController.show(viewModel.snackbarDelegate, ErrorMessage(""), IdTextResource(message))
    }
}
