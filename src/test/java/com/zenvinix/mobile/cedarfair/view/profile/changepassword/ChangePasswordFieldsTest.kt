package com.zenvinix.mobile.cedarfair.view.profile.changepassword

import androidx.lifecycle.ViewModelProvider
import app.profile.password.ChangePasswordNoArgEvent
import app.profile.password.OnNewPasswordChange
import app.profile.password.OnOldPasswordChange
import com.amplifyframework.kotlin.core.Amplify
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.signUpAndSignIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.text.IdTextResource

/**
 * Program A from its start: the main activity's factory builds the change-password view model, whose fields' check
 * flags a weak new password but not an old one that is still empty, and whose change keeps the old password on a wrong one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ChangePasswordFieldsTest {

    @Test
    fun changePasswordChecksTheNewOneAndKeepsTheOldOneOnAWrongOldPassword() = runBlocking<Unit> {
        signUpAndSignIn("eli@example.com")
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
}
