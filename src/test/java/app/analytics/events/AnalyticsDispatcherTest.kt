/*
 * Checks that AnalyticsDispatcher hands each event only to the handlers of the platform it is
 * dispatched for, reading the results from Robolectric's ShadowLog under the tags
 * "FirebaseAnalytics" and "Airship". The first test builds a dispatcher holding only a
 * FirebaseEventHandler. The second takes the dispatcher from the app's dependency graph and checks
 * Airship's output, and that Firebase never logged the Airship-only screen view.
 */
package app.analytics.events

import analytics.events.FirebaseEventHandler
import android.app.Application
import app.di.AppComponent
import com.urbanairship.UAirship
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsDispatcherTest {

    /**
     * Returns the messages logged under the FirebaseAnalytics tag, in order, so every count covers
     * each dispatch made so far in the test.
     */
    private fun sent() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @Test
    fun eventsReachTheirPlatformsHandlerAndNoneDropsThem() {
        val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        val dispatcher = AnalyticsDispatcher(setOf(FirebaseEventHandler(firebase)))

        // With AnalyticsPlatform.None, no handler logs anything, which the empty log right after
        // proves.
        dispatcher.dispatch(ScreenView(Screen.PoiDetail), AnalyticsPlatform.None)
        assertTrue(sent().isEmpty())

        dispatcher.dispatch(ScreenView(Screen.PoiDetail), AnalyticsPlatform.Firebase)
        // All includes Firebase, so ParkSwitch reaches the same handler, but it logs no
        // screen_view.
        dispatcher.dispatch(ParkSwitch("CP"), AnalyticsPlatform.All)
        // Exactly one screen_view, from the Firebase dispatch above, since the None dispatch
        // logged nothing.
        assertEquals(1, sent().count { it.startsWith("event screen_view") && it.contains("screen_name=poi_detail") })
        assertEquals("CP", firebase.a.userProperties["park_code"])
    }

    @Test
    @Config(application = CedarFairApplication::class)
    fun theAppsDispatcherHandsAirshipsEventsToAirship() {
        val app = RuntimeEnvironment.getApplication() as CedarFairApplication
        // The graph hands out the listener through a provider; the cast gives access to dispatch.
        val dispatcher = (app.generatedComponent() as AppComponent).platformEventListener.get() as PlatformEventListener

        dispatcher.dispatch(ScreenView(Screen.PoiDetail), AnalyticsPlatform.Airship)
        dispatcher.dispatch(FavoritePoi("Gatekeeper", "rides"), AnalyticsPlatform.All)
        dispatcher.dispatch(ParkSwitch("CP"), AnalyticsPlatform.All)
        // Airship's log in dispatch order: the screen view, the favourite as starred_product with
        // its extra fields, then the park code as an attribute.
        assertEquals(
            listOf("screen poi_detail", "event starred_product {id=Gatekeeper, category=rides, ltv=false, template_type=retail}", "attributes {park_code=CP}"),
            ShadowLog.getLogsForTag("Airship").map { it.msg },
        )
        assertEquals("CP", UAirship.h().i.config["park_code"])
        // The screen view dispatched for Airship alone must not show up in Firebase's log.
        assertTrue(sent().none { it.contains("screen_name=poi_detail") })
    }
}
