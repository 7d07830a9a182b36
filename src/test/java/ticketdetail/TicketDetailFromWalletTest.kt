package ticketdetail

import com.zenvinix.mobile.cedarfair.router.addPassAndOpenDetails
import androidx.compose.ui.semantics.SemanticsProperties
import app.navigation.WalletRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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
                addPassAndOpenDetails(activity, navController, "700100300", "One-Day Admission")
                awaitMain { activity.hasTag("label_barcode") }
                assertEquals("700100301", activity.node("label_barcode").config[SemanticsProperties.Text].joinToString { it.text })

                activity.tap("button_back")
                awaitMain { navController.currentDestination?.route == WalletRoute.INSTANCE.key }
            }
        }
    }
}
