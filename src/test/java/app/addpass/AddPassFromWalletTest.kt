package app.addpass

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
import com.zenvinix.mobile.cedarfair.router.fill
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.tap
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
 * Program A from its start: the wallet's add link opens the add-pass form; sent empty (also with a birthday typed and
 * then cleared) it shows the code's error, its how-to example opens and closes back to it, sent
 * with a pass number it goes back to the wallet, which adds the pass at the stand-in and lists its ticket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class AddPassFromWalletTest {

    @Test
    fun aPassNumberSentFromTheFormIsAddedToTheWallet() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("wallet")
                awaitMain { activity.hasTag("button_add_pass") }

                activity.tap("button_add_pass")
                awaitMain { navController.currentDestination?.route == BarcodeRoute.key }
                activity.fill("input_birthday", "1990-05-01")
                activity.fill("input_birthday", "")
                activity.tap("button_submit")
                awaitMain { "This field is required" in activity.texts() }
                // the how-to example opens over the form and closes back to it
                activity.tap("button_how_to")
                awaitMain { navController.currentDestination?.route == AddPassHowToExampleRoute.key }
                activity.tap("button_close")
                awaitMain { navController.currentDestination?.route == BarcodeRoute.key }

                activity.node("input_pass_number").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("700100200"))
                shadowOf(Looper.getMainLooper()).idle()
                activity.tap("button_submit")
                awaitMain { navController.currentDestination?.route == WalletRoute.INSTANCE.key }
                awaitMain { "Gold Pass Admission" in activity.texts() }
                assertEquals(WalletRoute.INSTANCE.key, navController.currentDestination?.route)
            }
        }
    }
}
