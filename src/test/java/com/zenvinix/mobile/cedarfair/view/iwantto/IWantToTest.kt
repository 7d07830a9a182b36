package com.zenvinix.mobile.cedarfair.view.iwantto

import android.app.Application
import android.os.Looper
import app.auth.CognitoAuthDataSource
import app.events2.EventChannel
import app.iwantto.IWantToDestination
import app.iwantto.NavigateToCommand
import app.iwantto.RefreshLocation
import app.network2.SharedPrefsStore
import app.park.ParkDataStore
import app.remoteconfig.remoteConfigOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvinix.mobile.cedarfair.view.iwantto.root.IWantToViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import location.LocationListener
import navigation.NavigateWithAction
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routes.UpcomingEventsRoute

/** Program A's "I want to" menu: an entry sends its command; shown again, it reads the sign-in status anew. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IWantToTest {

    @Test
    fun anEntryNavigatesAndARefreshSeesNobodySignedIn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val navigator = Navigator(EventChannel())
        val accounts = CognitoAuthDataSource(Dispatchers.IO, SharedPrefsStore(context), FirebaseCrashlytics.getInstance(), ParkDataStore(context))
        val model = IWantToViewModel(navigator, accounts, LocationListener(), remoteConfigOf(emptyMap()))
        // The collector starts undispatched, so first() is already waiting when onEvent sends the
        // command.
        val sent = async(start = CoroutineStart.UNDISPATCHED) { navigator.navigationEvents.first() }

        val command = NavigateWithAction(UpcomingEventsRoute)
        model.onEvent(NavigateToCommand(IWantToDestination(command)))
        // The event received is compared with the command that was wrapped in the destination.
        assertEquals(command, sent.await())

        // The menu starts as signed in, until the refresh finds no session.
        assertTrue(model.uiState.value.isUserLoggedIn)
        model.onEvent(RefreshLocation)
        // The refresh's answer arrives asynchronously. Each pass of the loop idles the main looper
        // so that work posted there runs, then waits 10 ms. If the flag never turns false, the 5 s
        // timeout fails the test.
        withTimeout(5000) {
            while (model.uiState.value.isUserLoggedIn) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(10)
            }
        }
    }
}
