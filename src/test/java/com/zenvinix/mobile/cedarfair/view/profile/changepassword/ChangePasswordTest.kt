package com.zenvinix.mobile.cedarfair.view.profile.changepassword

import android.app.Application
import app.auth.CognitoAuthDataSource
import app.commerce.CommerceTokenManager
import app.events2.EventChannel
import app.network2.ContentRepository
import app.network2.DependencyHolder
import app.network2.DependencyPairProvider
import app.network2.SharedPrefsStore
import app.park.ParkDataStore
import app.profile.password.ChangePasswordNoArgEvent
import app.profile.password.OnNewPasswordChange
import app.profile.password.OnOldPasswordChange
import app.snackbar.ErrorMessage
import app.snackbar.SnackbarController
import app.snackbar.SuccessMessage
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import navigation.Navigator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Program A's change-password screen: a wrong current password is refused, the right one changes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePasswordTest {

    @Test
    fun onlyTheRightCurrentPasswordChangesIt() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val parks = ParkDataStore(context)
        val session = SharedPrefsStore(context)
        val client = HttpClient(CIO)
        val source = CognitoAuthDataSource(Dispatchers.IO, session, FirebaseCrashlytics.getInstance(), parks)
        val manager = CommerceTokenManager(source, DependencyHolder(client), DependencyPairProvider(client, parks), session, ContentRepository(client, parks))
        val options = AuthSignUpOptions.builder().userAttributes(listOf(AuthUserAttribute(AuthUserAttributeKey.email(), "dan@example.com"))).build()
        Amplify.Auth.signUp("dan@example.com", "Passw0rd!", options)
        Amplify.Auth.confirmSignUp("dan@example.com", Amplify.Auth.deliveredCode("dan@example.com")!!)
        Amplify.Auth.signIn("dan@example.com", "Passw0rd!")

        val snackbar = SnackbarController(context.resources)
        val model = ChangePasswordViewModel(Navigator(EventChannel()), manager, snackbar)
        model.onEvent(OnOldPasswordChange("Wrong-passw0rd"))
        model.onEvent(OnNewPasswordChange("New-passw0rd1"))
        model.onEvent(ChangePasswordNoArgEvent.submit)
        assertTrue(snackbar.message is ErrorMessage)
        model.onEvent(OnOldPasswordChange("Passw0rd!"))
        model.onEvent(ChangePasswordNoArgEvent.submit)
        assertTrue(snackbar.message is SuccessMessage)
        assertFalse(model.uiState.value.isLoading)
        assertTrue(Amplify.Auth.signIn("dan@example.com", "New-passw0rd1").isSignedIn)
        client.close()
    }
}
