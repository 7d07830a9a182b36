package ticketdetail

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.navigation.WalletDetailsRoute
import app.navigation.WalletRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.texts
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routes.BarcodeRoute
import stubs.server.StandInServer

/**
 * Program A from its start: a pass added from the wallet's add-pass form, its ticket tapped in the pass list, opens the
 * pass's details with the ticket's barcode number; back goes back to the wallet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class TicketDetailFromWalletTest {

    @Test
    fun aTappedPassOpensItsDetailsWithItsBarcode() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("wallet")
                awaitMain { activity.hasTag("button_add_pass") }
                activity.tap("button_add_pass")
                awaitMain { navController.currentDestination?.route == BarcodeRoute.key }

                activity.node("input_pass_number").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("700100300"))
                shadowOf(Looper.getMainLooper()).idle()
                activity.tap("button_submit")
                awaitMain { navController.currentDestination?.route == WalletRoute.INSTANCE.key && "One-Day Admission" in activity.texts() }

                activity.tap("card_ticket")
                awaitMain { navController.currentDestination?.route == WalletDetailsRoute.INSTANCE.key }
                awaitMain { activity.hasTag("label_barcode") }
                assertEquals("700100301", activity.node("label_barcode").config[SemanticsProperties.Text].joinToString { it.text })

                activity.tap("button_back")
                awaitMain { navController.currentDestination?.route == WalletRoute.INSTANCE.key }
            }
        }
    }
}
