/*
 * Builds the sign-in view model by hand over a Robolectric application and drives its form through
 * events, reading uiState after each one to check the error resource ids. The collaborators are
 * wired in order: the park store and shared preferences feed the auth source, which feeds the
 * token manager and the session repository, and all of them go into SignInViewModel with a
 * saved-state handle naming the next route. Throughout, -1 is the id read as no error.
 */
package com.zenvinix.mobile.cedarfair.auth.screens.signIn

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.analytics.events.AnalyticsDispatcher
import app.auth.CognitoAuthDataSource
import app.commerce.CommerceTokenManager
import app.events2.EventChannel
import app.network2.ContentRepository
import app.network2.DependencyHolder
import app.network2.DependencyPairProvider
import app.network2.SharedPrefsStore
import app.park.ParkDataStore
import app.snackbar.SnackbarController
import com.cedarfair.dorneypark.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import navigation.NavigationDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.SessionRepository
import signin.EmailChanged
import signin.KeyboardClosed
import signin.PasswordChanged
import signin.ValidateEmail
import signin.ValidatePassword

/** The sign-in form's checks: closing the keyboard checks a filled form only; an empty field has its own message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInFormTest {

    @Test
    fun theFieldsAreCheckedAsTheScreenAsks() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val parks = ParkDataStore(context)
        val session = SharedPrefsStore(context)
        val client = HttpClient(CIO)
        val source = CognitoAuthDataSource(Dispatchers.IO, session, FirebaseCrashlytics.getInstance(), parks)
        val manager = CommerceTokenManager(source, DependencyHolder(client), DependencyPairProvider(client, parks), session, ContentRepository(client, parks))
        val model = SignInViewModel(manager, SessionRepository(source), NavigationDispatcher(EventChannel()), SnackbarController(context.resources),
            SavedStateHandle(mapOf("NEXT_ROUTE" to "cart")), AnalyticsDispatcher(emptySet<Any>()), Dispatchers.IO)
        // Only the saved-state entry NEXT_ROUTE set to cart is given, and the test expects that
        // entry alone to put the model in the checkout flow.
        assertTrue(model.uiState.value.isCheckoutFlow)

        model.onEvent(EmailChanged("ann@"))
        // Closing the keyboard with only the e-mail typed leaves it unmarked at -1, even though
        // the typed e-mail is incomplete.
        model.onEvent(KeyboardClosed.INSTANCE)
        assertEquals(-1, model.uiState.value.errorValidationEmail)
        model.onEvent(PasswordChanged("secret"))
        // Once the password is filled too, the same keyboard event checks the form: the incomplete
        // e-mail gets the invalid message, while the six-character password stays unmarked.
        model.onEvent(KeyboardClosed.INSTANCE)
        assertEquals(R.string.error_emailField_invalid, model.uiState.value.errorValidationEmail)
        assertEquals(-1, model.uiState.value.errorValidationPwd)

        // Clearing the e-mail does not check it by itself; only ValidateEmail marks the empty
        // field, and with the empty message rather than the invalid one.
        model.onEvent(EmailChanged(""))
        assertEquals(-1, model.uiState.value.errorValidationEmail)
        model.onEvent(ValidateEmail.INSTANCE)
        assertEquals(R.string.error_emailField_empty, model.uiState.value.errorValidationEmail)
        model.onEvent(PasswordChanged(""))
        model.onEvent(ValidatePassword.INSTANCE)
        assertEquals(R.string.error_pwdField_empty, model.uiState.value.errorValidationPwd)
        // Closes the ktor client that the token manager's collaborators share.
        client.close()
    }
}
