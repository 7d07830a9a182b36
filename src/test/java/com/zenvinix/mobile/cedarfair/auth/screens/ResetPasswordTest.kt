package com.zenvinix.mobile.cedarfair.auth.screens

import android.app.Application
import app.auth.CognitoAuthDataSource
import app.commerce.CommerceTokenManager
import app.events2.EventChannel
import app.navigation.CreatePassword
import app.navigation.ResetCompleteNavigation
import app.network2.ContentRepository
import app.network2.DependencyHolder
import app.network2.DependencyPairProvider
import app.network2.SharedPrefsStore
import app.park.ParkDataStore
import app.resetpassword.OnPasswordChange
import app.resetpassword.ScreenAction
import app.snackbar.SnackbarController
import app.verification.ui.OnCodeChange
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.cedarfair.dorneypark.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordUpdate.ResetPasswordUpdateViewModel
import com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordVerification.ResetPasswordVerificationViewModel
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.NavigateWithAction
import navigation.NavigationDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ui.text.IdTextResource

/** Program A's password reset: the mailed code on the verification screen, then the new password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResetPasswordTest {

    @Test
    fun theMailedCodeThenAGoodNewPasswordReplaceThePassword() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val parks = ParkDataStore(context)
        val session = SharedPrefsStore(context)
        val client = HttpClient(CIO)
        val source = CognitoAuthDataSource(Dispatchers.IO, session, FirebaseCrashlytics.getInstance(), parks)
        // Built as the app component builds it (AppComponent.createSyncCoordinator).
        val manager = CommerceTokenManager(source, DependencyHolder(client), DependencyPairProvider(client, parks), session, ContentRepository(client, parks))
        val options = AuthSignUpOptions.builder().userAttributes(listOf(AuthUserAttribute(AuthUserAttributeKey.email(), "ann@example.com"))).build()
        Amplify.Auth.signUp("ann@example.com", "Old-passw0rd", options)
        Amplify.Auth.confirmSignUp("ann@example.com", Amplify.Auth.deliveredCode("ann@example.com")!!)
        source.resetPassword("ann@example.com") // the forgot-password screen's step: the pool mails a code
        val code = Amplify.Auth.deliveredCode("ann@example.com")!!

        val verifyChannel = EventChannel()
        val verification = ResetPasswordVerificationViewModel(NavigationDispatcher(verifyChannel), manager, SnackbarController(context.resources))
        verification.onEvent(OnCodeChange(if (code == "000000") "111111" else "000000"))
        withTimeout(10_000) { verification.stateFlow.first { it.errorMessage != null && !it.isLoading } }
        val opened = async(start = CoroutineStart.UNDISPATCHED) { verifyChannel.eventFlow.first() }
        verification.onEvent(OnCodeChange(code))
        assertEquals(NavigateWithAction(CreatePassword.INSTANCE), withTimeout(10_000) { opened.await() })

        val updateChannel = EventChannel()
        val update = ResetPasswordUpdateViewModel(NavigationDispatcher(updateChannel), manager, SnackbarController(context.resources))
        update.onEvent(OnPasswordChange("passw0rd"))
        update.onEvent(ScreenAction.Submit)
        assertEquals(R.string.error_pwdField_invalidFormat, (update.uiState.value.passwordValidationError as IdTextResource).resourceId)
        update.onEvent(OnPasswordChange("New-passw0rd"))
        update.onEvent(ScreenAction.Submit)
        val done = async(start = CoroutineStart.UNDISPATCHED) { updateChannel.eventFlow.first() }
        update.onEvent(ScreenAction.ClearFocus)
        assertEquals(NavigateWithAction(ResetCompleteNavigation), withTimeout(10_000) { done.await() })
        assertTrue(Amplify.Auth.signIn("ann@example.com", "New-passw0rd").isSignedIn)
        client.close()
    }
}
