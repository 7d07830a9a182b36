package com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.details

import android.os.Looper
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.events.Event
import app.navigation.EventDetailsRoute
import app.upcomingevents.OnEventClick
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.UpcomingEventsViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program A from its start: an event chosen among a day's upcoming events opens its details on the route's fims id,
 * whose screen shows the event's name, subtitle and dates from the stand-in, whose view model (from the nav entry) says
 * the user is signed in, and whose heart makes the event a favourite.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class EventDetailsTest {

    private fun idleUntil(what: String, until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!until()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theChosenEventsDetailsFollowItsFavouriteForTheSignedInUser() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            runBlocking {
                val attributes = listOf(AuthUserAttribute(AuthUserAttributeKey.email(), "eve@example.com"))
                Amplify.Auth.signUp("eve@example.com", "Passw0rd!", AuthSignUpOptions.builder().userAttributes(attributes).build())
                Amplify.Auth.confirmSignUp("eve@example.com", Amplify.Auth.deliveredCode("eve@example.com")!!)
                Amplify.Auth.signIn("eve@example.com", "Passw0rd!")
            }
            startWithNavHost { activity, navController ->
                val events = ViewModelProvider(activity)[UpcomingEventsViewModel::class.java]
                // today's list (none) loads first
                val opened = System.currentTimeMillis()
                idleUntil("today's list") { System.currentTimeMillis() - opened > 2_000 }
                events.loadEventsForDate(LocalDate(2026, 7, 4))
                idleUntil("the day's events") { events.state.value.events.isNotEmpty() }
                val fireworks = events.state.value.events.single() as Event

                events.actionHandler(OnEventClick(fireworks.fimsId))
                idleUntil("the details route") { navController.currentDestination?.route == EventDetailsRoute.key }
                // built as the route's screen would (hiltViewModel), on the nav entry and its arguments
                val entry = navController.currentBackStackEntry!!
                val details = ViewModelProvider(entry, HiltViewModelFactory(activity, entry))[EventDetailsViewModel::class.java]
                idleUntil("the sign-in flag") { details.state.value.isUserLoggedIn }
                assertEquals(false, details.state.value.isInFavourites)
                // the screen shows the event's details from the stand-in's events list
                val texts = activity.awaitText("Summer Fireworks")
                assertTrue(texts.toString(), "Summer Fireworks" in texts && "Beach" in texts && texts.any { it.endsWith(", 2026") })

                // the heart adds the route's event (fims id 2001) on the stand-in, and the stored favourites set the flag
                activity.tap("button_favourite")
                idleUntil("the favourite flag") { details.state.value.isInFavourites }
            }
        }
    }
}
