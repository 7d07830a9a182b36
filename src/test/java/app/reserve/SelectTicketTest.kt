/*
 * Signs an account in, starts the app with a park chosen, and dispatches the select-ticket action.
 * It then idles the main looper in a loop until one pass number appears among the merged texts. It
 * asserts the route, the heading and that number, and that a second number is not listed. Tapping
 * the listed pass must lead to the next route.
 */
package app.reserve

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.SelectTicket
import app.navigation.TelneDorScreen
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.signUpAndSignIn
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start, signed in: the pass upgrade's select-ticket screen lists the account's upgradable passes, and picking one goes on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class SelectTicketTest {

    @Test
    fun listsTheUpgradablePassesAndPickingOneGoesOn() {
        val user = "upgrader@example.com"
        runBlocking { signUpAndSignIn(user) }
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                activity.navigationDispatcher.navigateToAction(SelectTicket.INSTANCE)
                // With merged texts, each row's descendant texts form one entry, so a pass number
                // can be matched exactly.
                fun texts() = activity.texts(merged = true)
                // The loop waits at most about 1500 × 20 ms = 30 s of sleep; on a timeout it just
                // ends, and the assertions below then fail.
                for (i in 0 until 1500) {
                    shadowOf(Looper.getMainLooper()).idle()
                    if ("SP2026000001" in texts()) break
                    Thread.sleep(20)
                }
                assertEquals(SelectTicket.INSTANCE.key, navController.currentDestination?.route)
                // The failure message lists every text shown, which helps when the wrong screen is
                // up.
                assertTrue(texts().toString(), "Choose the pass to upgrade" in texts() && "SP2026000001" in texts())
                assertFalse("DT2026000002" in texts())

                // The node whose joined text equals the pass number exactly is the one clicked;
                // first throws if no such node exists.
                activity.nodes(merged = true)
                    .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "SP2026000001" }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                // A single idle applies the navigation before the route is read.
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(TelneDorScreen.INSTANCE.key, navController.currentDestination?.route)
            }
        }
    }
}
