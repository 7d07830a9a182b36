package com.zenvinix.mobile.cedarfair.auth.screens

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.profile.password.ChangePasswordNoArgEvent
import app.profile.password.OnNewPasswordChange
import app.profile.password.OnOldPasswordChange
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.auth.screens.signIn.SignInViewModel
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.view.profile.ProfileViewModel
import com.zenvinix.mobile.cedarfair.view.profile.changepassword.ChangePasswordViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.Profile
import profile.ProfileAction
import signin.EmailChanged
import signin.KeyboardClosed
import signin.PasswordChanged
import signin.SignInClicked
import signin.ValidateEmail
import ui.text.IdTextResource

/**
 * Program A from its start: the main activity's factory builds the account view models. A wrong password shows the
 * code's error, the right one signs in and the profile shows the account; the password change and the sign-in
 * form check their fields.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class SignInFromStartTest {

    /** Runs the main looper (where the view model's sign-in resumes) until the value is there. */
    private suspend fun <T> awaitMain(value: suspend () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            delay(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndTheRightOneSignsInToTheAccount() = runBlocking<Unit> {
        val attributes = listOf(AuthUserAttribute(AuthUserAttributeKey.email(), "dora@example.com"), AuthUserAttribute(AuthUserAttributeKey.givenName(), "Dora"),
            AuthUserAttribute(AuthUserAttributeKey.familyName(), "Lee"))
        Amplify.Auth.signUp("dora@example.com", "Passw0rd!", AuthSignUpOptions.builder().userAttributes(attributes).build())
        Amplify.Auth.confirmSignUp("dora@example.com", Amplify.Auth.deliveredCode("dora@example.com")!!)
        Amplify.Auth.signOut() // the stand-in's pool is one per test run: nobody signed in before this test's own sign-in
        chooseParkBeforeStart()
        Robolectric.buildActivity(MainActivity::class.java).create().start().visible().use { controller ->
            val signIn = ViewModelProvider(controller.get())[SignInViewModel::class.java]
            signIn.onEvent(EmailChanged("dora@example.com"))
            signIn.onEvent(PasswordChanged("Wrong-passw0rd"))
            signIn.onEvent(SignInClicked.INSTANCE)
            assertEquals("Incorrect username or password.", awaitMain { signIn.stateFlow.value.errorMessage })
            assertFalse(Amplify.Auth.fetchAuthSession().isSignedIn)

            signIn.onEvent(PasswordChanged("Passw0rd!"))
            signIn.onEvent(SignInClicked.INSTANCE)
            awaitMain { Amplify.Auth.fetchAuthSession().isSignedIn.takeIf { it && !signIn.stateFlow.value.isLoading } }
            assertEquals(null, signIn.stateFlow.value.errorMessage)

            val profile = ViewModelProvider(controller.get())[ProfileViewModel::class.java]
            profile.actionHandler(ProfileAction.OnLoadProfile) // as the screen sends it: in the view model's scope
            assertEquals(Profile("Dora", "Lee", "dora@example.com", ""), awaitMain { profile.uiState.value.profile })
        }
    }

    @Test
    fun changePasswordChecksTheNewOneAndKeepsTheOldOneOnAWrongOldPassword() = runBlocking<Unit> {
        Amplify.Auth.signUp("eli@example.com", "Passw0rd!", AuthSignUpOptions.builder().userAttributes(listOf(AuthUserAttribute(AuthUserAttributeKey.email(), "eli@example.com"))).build())
        Amplify.Auth.confirmSignUp("eli@example.com", Amplify.Auth.deliveredCode("eli@example.com")!!)
        Amplify.Auth.signIn("eli@example.com", "Passw0rd!")
        chooseParkBeforeStart()
        Robolectric.buildActivity(MainActivity::class.java).create().start().visible().use { controller ->
            val model = ViewModelProvider(controller.get())[ChangePasswordViewModel::class.java]
            model.onEvent(OnNewPasswordChange("short"))
            model.onEvent(ChangePasswordNoArgEvent.cancel) // the fields' check: an empty old password is not flagged yet
            assertEquals(R.string.error_pwdField_invalidFormat, (model.uiState.value.newPasswordValidationError as IdTextResource).resourceId)
            assertEquals(null, model.uiState.value.oldPasswordValidationError)

            model.onEvent(OnNewPasswordChange("New-passw0rd"))
            model.onEvent(OnOldPasswordChange("Wrong-passw0rd"))
            model.onEvent(ChangePasswordNoArgEvent.submit)
            assertFalse(model.uiState.value.isLoading)
            assertTrue(Amplify.Auth.signIn("eli@example.com", "Passw0rd!").isSignedIn)

            model.onEvent(OnOldPasswordChange("Passw0rd!"))
            model.onEvent(ChangePasswordNoArgEvent.submit)
            assertTrue(Amplify.Auth.signIn("eli@example.com", "New-passw0rd").isSignedIn)
        }
    }

    @Test
    fun theSignInFormChecksItsFieldsOnlyOnceBothHoldText() = runBlocking<Unit> {
        chooseParkBeforeStart()
        Robolectric.buildActivity(MainActivity::class.java).create().use { controller ->
            val model = ViewModelProvider(controller.get())[SignInViewModel::class.java]
            model.onEvent(EmailChanged("not-an-address"))
            model.onEvent(KeyboardClosed.INSTANCE)
            assertEquals(-1, model.stateFlow.value.errorValidationEmail)
            model.onEvent(PasswordChanged("x"))
            model.onEvent(KeyboardClosed.INSTANCE)
            assertEquals(R.string.error_emailField_invalid, model.stateFlow.value.errorValidationEmail)
            model.onEvent(EmailChanged(""))
            model.onEvent(ValidateEmail.INSTANCE)
            assertEquals(R.string.error_emailField_empty, model.stateFlow.value.errorValidationEmail)
        }
    }
}
