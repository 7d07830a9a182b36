package app.addpass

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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routes.AddPassHowToExampleRoute
import routes.BarcodeRoute
import stubs.server.StandInServer

/**
 * Program A from its start: the wallet's add link opens the add-pass form; sent empty it shows the code's error, its
 * how-to example opens and closes back to it, sent
 * with a pass number it goes back to the wallet, which adds the pass at the stand-in and lists its ticket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class AddPassFromWalletTest {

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
    fun aPassNumberSentFromTheFormIsAddedToTheWallet() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("wallet")
                awaitMain { activity.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "button_add_pass" } }

                activity.node("button_add_pass").config[SemanticsActions.OnClick].action!!.invoke()
                awaitMain { navController.currentDestination?.route == BarcodeRoute.key }
                activity.node("button_submit").config[SemanticsActions.OnClick].action!!.invoke()
                awaitMain { "This field is required" in activity.texts() }
                // the how-to example opens over the form and closes back to it
                activity.node("button_how_to").config[SemanticsActions.OnClick].action!!.invoke()
                awaitMain { navController.currentDestination?.route == AddPassHowToExampleRoute.key }
                activity.node("button_close").config[SemanticsActions.OnClick].action!!.invoke()
                awaitMain { navController.currentDestination?.route == BarcodeRoute.key }

                activity.node("input_pass_number").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("700100200"))
                shadowOf(Looper.getMainLooper()).idle()
                activity.node("button_submit").config[SemanticsActions.OnClick].action!!.invoke()
                awaitMain { navController.currentDestination?.route == WalletRoute.INSTANCE.key }
                awaitMain { "Gold Pass Admission" in activity.texts() }
                assertEquals(WalletRoute.INSTANCE.key, navController.currentDestination?.route)
            }
        }
    }
}
