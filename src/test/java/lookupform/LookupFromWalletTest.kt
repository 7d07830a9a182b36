package lookupform

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import destinations.BarcodeDestination
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routes.BarcodeRoute
import stubs.server.StandInServer

/**
 * Program A from its start: an e-mail and birthday that no pass's holder has, sent from the wallet's add-pass form, are
 * looked up by the pass lookup, which finds none and gives way to the pass-not-found screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class LookupFromWalletTest {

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
    fun aLookupWithNoPassOpensTheNotFoundScreen() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("wallet")
                awaitMain { activity.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "button_add_pass" } }
                activity.node("button_add_pass").config[SemanticsActions.OnClick].action!!.invoke()
                awaitMain { navController.currentDestination?.route == BarcodeRoute.key }

                activity.node("input_email").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("nobody@example.com"))
                activity.node("input_birthday").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1990-04-12"))
                shadowOf(Looper.getMainLooper()).idle()
                activity.node("button_submit").config[SemanticsActions.OnClick].action!!.invoke()
                // the lookup (opened with them, its view model searching at once) found none: it gave way to the not-found screen
                awaitMain { navController.currentDestination?.route == BarcodeDestination.INSTANCE.key }
            }
        }
    }
}
