/*
 * Drives the whole app under Robolectric against a StandInServer on port 8787. A pass is added by
 * barcode with a direct POST, the wallet route is opened, and the screen is polled until the
 * pass's admission ticket shows. The ticket is then removed through its confirmation dialog. The
 * main looper is idled repeatedly so loading and recomposition run between checks.
 */
package app.poidetails

import android.os.Looper
import app.navigation.WalletRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.dialogNodes
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.router.text
import com.zenvinix.mobile.cedarfair.router.texts
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer

/**
 * Program A from its start: the wallet route lists the pass that was added by barcode in the park, from the stand-in;
 * its ticket removed (the remove dialog confirmed) leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class WalletScreenTest {

    @Test
    fun theWalletListsThePassAddedByBarcode() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            // Runs before the app starts, so the app opens with a park already chosen.
            chooseParkBeforeStart()
            val add = URL("http://127.0.0.1:8787/wallet/barcode?storeCode=cp").openConnection() as HttpURLConnection
            add.requestMethod = "POST"
            add.doOutput = true
            add.outputStream.use { it.write("""{"barcode":"700100200"}""".toByteArray()) }
            // The POST has to succeed before the app starts, so the server already holds the pass
            // when the wallet first loads.
            assertEquals(200, add.responseCode)
            startWithNavHost { activity, navController ->
                navController.navigate("wallet")
                // Idling runs the pending navigation, so currentDestination reflects it.
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(WalletRoute.INSTANCE.key, navController.currentDestination?.route)

                var texts = emptyList<String>()
                // The wallet loads over the network, so its texts are polled every 50 ms for up to
                // 30 seconds. After the deadline, the assertions below print whatever was shown.
                val deadline = System.currentTimeMillis() + 30_000
                while ("Gold Pass Admission" !in texts && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(50)
                    texts = activity.texts()
                }
                // the wallet's title and tab over the pass's admission ticket, filed under its category
                assertTrue(texts.toString(), "Wallet" in texts && "Passes & Tickets" in texts)
                assertTrue(texts.toString(), "Gold Pass Admission" in texts && "SP" in texts)

                activity.tap("button_remove_card")
                // The remove button opens a dialog. Its semantics nodes are searched for the
                // confirm tag, and that button's OnClick action is invoked directly.
                awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
                dialogNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "button_remove_ticket" }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                // Waits until both the ticket text and the passes progress indicator are gone, so
                // the empty state has settled.
                awaitMain { "Gold Pass Admission" !in activity.texts() && !activity.hasTag("progress_passes") }
                // With no pass left, the add-pass button is expected.
                assertTrue(activity.texts().toString(), activity.hasTag("button_add_pass"))
            }
        }
    }
}
