/*
 * Submits the sign-up view model's state with chosen field values and reads back each field's
 * error resource id, where -1 means none. The model is built lazily, once per test instance. Each
 * submit call replaces the named fields through update, then sends Submit and returns uiState. The
 * first name and birthday are fixed and the last name has a default. A code field is required only
 * when a code is passed.
 */
package com.zenvinix.mobile.cedarfair.auth.screens.signUp

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.auth.CognitoAuthDataSource
import app.coroutine.FormFieldState
import app.events2.EventChannel
import app.network2.SharedPrefsStore
import app.park.ParkDataStore
import app.snackbar.SnackbarController
import com.cedarfair.dorneypark.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dates.BirthdayDate
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import navigation.NavigationDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import signup.SignUpAction
import signup.TextField
import signupdata.SignUpRepository
import validation.ErrorMessages
import validators.SignUpConfig

/** The sign-up form's checks, as Submit runs them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpFormTest {
    private val model by lazy {
        val context = RuntimeEnvironment.getApplication()
        SignUpViewModel(NavigationDispatcher(EventChannel()), SavedStateHandle(),
            SignUpRepository(CognitoAuthDataSource(Dispatchers.IO, SharedPrefsStore(context), FirebaseCrashlytics.getInstance(), ParkDataStore(context))),
            SnackbarController(context.resources), SignUpConfig(), ErrorMessages())
    }

    /**
     * Passing a code, even an empty one, sets requiresCode; passing null leaves the code empty and
     * not required.
     */
    private fun submit(email: String, password: String, lastName: String = "Lee", code: String? = null) = runBlocking {
        model.state.update {
            it.copy(firstName = TextField("Ann"), lastName = TextField(lastName), email = TextField(email), password = TextField(password),
                dateOfBirth = FormFieldState(BirthdayDate(LocalDate.of(1990, 4, 12))), code = TextField(code ?: ""), requiresCode = code != null)
        }
        // Submit runs on the state that update has just written, so the returned uiState reflects
        // these exact values.
        model.onEvent(SignUpAction.Submit)
        model.uiState.value
    }

    @Test
    fun aPartlyFilledFormIsNotChecked() {
        // An empty last name leaves the form partly filled, so Submit does not check the
        // incomplete e-mail.
        assertEquals(-1, submit("ann@", "short", lastName = "").email.errorResId)
        // Likewise, an empty code, once a code is required, keeps the short password from being
        // checked.
        assertEquals(-1, submit("ann@", "short", code = "").password.errorResId)
    }

    @Test
    fun thePasswordNeedsEightCharactersWithEachKind() {
        // Seven characters with every kind fail on length. Nine characters with no upper-case
        // letter fail on kind. Nine with upper, lower, digit and symbol pass.
        assertEquals(R.string.error_pwdField_invalidFormat, submit("ann@example.com", "Abcde1!").password.errorResId)
        assertEquals(R.string.error_pwdField_invalidFormat, submit("ann@example.com", "abcdefg1!").password.errorResId)
        assertEquals(-1, submit("ann@example.com", "Abcdefg1!").password.errorResId)
    }

    @Test
    fun theEmailAndTheMailedCodeAreChecked() {
        assertEquals(R.string.error_emailField_invalid, submit("ann@", "Abcdefg1!").email.errorResId)
        // A code with a letter in it is refused; six digits are accepted as valid.
        assertEquals(R.string.error_codeField_invalid, submit("ann@example.com", "Abcdefg1!", code = "12a456").code.errorResId)
        assertEquals(true, submit("ann@example.com", "Abcdefg1!", code = "123456").code.isValid)
    }
}
