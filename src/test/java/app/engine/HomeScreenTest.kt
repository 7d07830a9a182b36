package app.engine

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import app.navigation.AccountTarget
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: the nav host opens the home tab, which shows the greeting and the park's hours of the day from the stand-in; sign in opens the account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class HomeScreenTest {

    @Test
    fun homeShowsTheParksHoursOfTheDayAndSignInOpensTheAccount() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                assertEquals("home", navController.currentDestination?.route)

                // the hours come from the stand-in through the home's loader
                val deadline = System.currentTimeMillis() + 20_000
                while (activity.nodes(merged = true).none { it.text().orEmpty().startsWith("Park: ") } && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                }
                val texts = activity.nodes(merged = true).mapNotNull { it.text() }
                assertTrue(texts.toString(), texts.any { it.startsWith("Good ") })
                assertTrue(texts.toString(), texts.any { it.startsWith("Park: ") && it.contains("M – ") })
                assertTrue(texts.toString(), "Make the most of your visit" in texts)

                activity.nodes(merged = true).first { it.text() == "Sign in" && SemanticsActions.OnClick in it.config }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                val until = System.currentTimeMillis() + 5_000
                while (navController.currentDestination?.route != AccountTarget.key && System.currentTimeMillis() < until) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                }
                assertEquals(AccountTarget.key, navController.currentDestination?.route)
            }
        }
    }
}
