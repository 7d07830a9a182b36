package notfound

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.navigation.WalletRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.texts
import destinations.BarcodeDestination
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routes.BarcodeRoute
import stubs.server.StandInServer

/**
 * Program A from its start: a pass number that the stand-in does not know, sent from the wallet's add-pass form, opens
 * the pass-not-found screen with it; its home button goes back to the wallet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class NotFoundFromWalletTest {

    /** Runs the main looper until the condition holds. */
    private fun awaitMain(condition: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun anUnknownPassNumberOpensTheNotFoundScreen() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("wallet")
                awaitMain { activity.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "button_add_pass" } }
                activity.node("button_add_pass").config[SemanticsActions.OnClick].action!!.invoke()
                awaitMain { navController.currentDestination?.route == BarcodeRoute.key }

                activity.node("input_pass_number").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("999"))
                shadowOf(Looper.getMainLooper()).idle()
                activity.node("button_submit").config[SemanticsActions.OnClick].action!!.invoke()
                awaitMain { navController.currentDestination?.route == BarcodeDestination.INSTANCE.key }
                awaitMain { "We could not find the pass 999." in activity.texts() }

                activity.node("button_GoHome").config[SemanticsActions.OnClick].action!!.invoke()
                awaitMain { navController.currentDestination?.route == WalletRoute.INSTANCE.key }
            }
        }
    }
}
