/*
 * Runs the sign-up and sign-in view models end to end with a real auth data source and an HTTP
 * client. The test fills the sign-up state, validates it, requests a code and enters the code read
 * back from the auth layer, then expects navigation to the account target. A sign-in before
 * confirmSignUp is routed to account confirmation with the email. Once confirmSignUp runs, the
 * same sign-in goes home and the source reports a session. The view models resume on the main
 * looper, so awaitMain drains it between short delays, and each screen's navigation is read from
 * its own EventChannel.
 */
package com.zenvinix.mobile.cedarfair.auth.screens

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.events.AnalyticsDispatcher
import app.auth.CognitoAuthDataSource
import app.auth.confirmSignUp
import app.commerce.CommerceTokenManager
import app.coroutine.FormFieldState
import app.events2.EventChannel
import app.navigation.AccountConfirmationRoute
import app.navigation.AccountTarget
import app.network2.ContentRepository
import app.network2.DependencyHolder
import app.network2.DependencyPairProvider
import app.network2.SharedPrefsStore
import app.park.ParkDataStore
import app.snackbar.SnackbarController
import com.amplifyframework.kotlin.core.Amplify
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvinix.mobile.cedarfair.auth.screens.signIn.SignInViewModel
import com.zenvinix.mobile.cedarfair.auth.screens.signUp.SignUpViewModel
import dates.BirthdayDate
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import java.time.LocalDate
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import navigation.NavigateWithArguments
import navigation.NavigateWithRoute
import navigation.NavigationDispatcher
import navigation.StringArg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.SessionRepository
import signin.EmailChanged
import signin.PasswordChanged
import signin.SignInClicked
import signup.SignUpAction
import signup.TextField
import signupdata.SignUpRepository
import validation.ErrorMessages
import validators.SignUpConfig

/** Program A's new account: the sign-up form registers it, its mailed code confirms it, then it signs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpThenSignInTest {

    /** Runs the main looper (where the view models' calls resume) until the value is there. */
    private suspend fun <T> awaitMain(value: () -> T?): T {
        // Up to 500 rounds of 20 ms, about ten seconds, each draining the main looper before
        // checking.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            delay(20)
        }
        throw AssertionError("timed out")
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun aRegisteredAccountSignsInOnceItsMailedCodeConfirmsIt() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val parks = ParkDataStore(context)
        val session = SharedPrefsStore(context)
        val client = HttpClient(CIO)
        val source = CognitoAuthDataSource(Dispatchers.IO, session, FirebaseCrashlytics.getInstance(), parks)
        val manager = CommerceTokenManager(source, DependencyHolder(client), DependencyPairProvider(client, parks), session, ContentRepository(client, parks))

        val signUpChannel = EventChannel()
        val signUp = SignUpViewModel(NavigationDispatcher(signUpChannel), SavedStateHandle(), SignUpRepository(source),
            SnackbarController(context.resources), SignUpConfig(), ErrorMessages())
        signUp.state.update {
            it.copy(firstName = TextField("Ann"), lastName = TextField("Lee"), email = TextField("Ann@Example.com"),
                password = TextField("Passw0rd!"), dateOfBirth = FormFieldState(BirthdayDate(LocalDate.of(1990, 4, 12))))
        }
        signUp.onEvent(SignUpAction.Submit)
        // Every field must be valid before the code is requested.
        with(signUp.uiState.value) { assertTrue(email.isValid && password.isValid && firstName.isValid && dateOfBirth.isValid) }
        signUp.onEvent(SignUpAction.SendCode)
        // Waits until the state asks for a code, which needs the main looper to run the
        // registration's continuation.
        awaitMain { signUp.uiState.value.takeIf { it.requiresCode } }
        // Looked up under the lower-case form of the mixed-case address typed in, so the code is
        // filed under the lower-cased address.
        val code = Amplify.Auth.deliveredCode("ann@example.com")!!
        signUp.state.update { it.copy(code = TextField(code)) }
        signUp.onEvent(SignUpAction.Submit)
        assertTrue(signUp.uiState.value.code.isValid)
        signUp.onEvent(SignUpAction.Done)
        // Done sends the account target with home as the next route; receive suspends until it is
        // queued.
        assertEquals(NavigateWithArguments(AccountTarget, listOf(StringArg("NEXT_ROUTE", "home"))), signUpChannel.pendingEvents.receive())

        val signInChannel = EventChannel()
        val signIn = SignInViewModel(manager, SessionRepository(source), NavigationDispatcher(signInChannel), SnackbarController(context.resources),
            SavedStateHandle(mapOf("NEXT_ROUTE" to "home")), AnalyticsDispatcher(emptySet<Any>()), Dispatchers.IO)
        signIn.onEvent(EmailChanged("ann@example.com"))
        signIn.onEvent(PasswordChanged("Passw0rd!"))
        signIn.onEvent(SignInClicked.INSTANCE)
        // tryReceive gives null until an event is queued, letting awaitMain poll the channel.
        val confirmation = awaitMain { signInChannel.pendingEvents.tryReceive().getOrNull() } as NavigateWithArguments
        assertEquals(AccountConfirmationRoute.INSTANCE, confirmation.navAction)
        // The confirmation route carries the email it must confirm.
        assertTrue(StringArg("EMAIL", "ann@example.com") in confirmation.args)

        confirmSignUp("ann@example.com", code) // the account confirmation screen's step
        // UNDISPATCHED starts collecting at once, so the collector is already waiting when the
        // click below emits.
        val opened = async(start = CoroutineStart.UNDISPATCHED) { signInChannel.eventFlow.first() }
        signIn.onEvent(SignInClicked.INSTANCE)
        // getCompleted is read only after isCompleted, as that experimental call requires.
        assertEquals("home", (awaitMain { opened.takeIf { it.isCompleted }?.getCompleted() } as NavigateWithRoute).route)
        // The data source itself now reports a signed-in session.
        assertTrue(source.checkSignInStatus().isSignedIn)
        client.close()
    }
}
