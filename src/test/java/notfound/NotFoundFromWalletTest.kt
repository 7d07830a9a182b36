package notfound

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.navigation.WalletRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.texts
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.tap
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

    @Test
    fun anUnknownPassNumberOpensTheNotFoundScreen() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("wallet")
                awaitMain { activity.hasTag("button_add_pass") }
                activity.tap("button_add_pass")
                awaitMain { navController.currentDestination?.route == BarcodeRoute.key }

                activity.node("input_pass_number").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("999"))
                shadowOf(Looper.getMainLooper()).idle()
                activity.tap("button_submit")
                awaitMain { navController.currentDestination?.route == BarcodeDestination.INSTANCE.key }
                awaitMain { "We could not find the pass 999." in activity.texts() }

                activity.tap("button_GoHome")
                awaitMain { navController.currentDestination?.route == WalletRoute.INSTANCE.key }
            }
        }
    }
}
