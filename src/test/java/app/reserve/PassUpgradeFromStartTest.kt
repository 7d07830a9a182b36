/*
 * Drives the whole app under Robolectric against a StandInServer on port 8787 through the pass
 * upgrade flow. It opens the upgrade comparison, chooses one upgrade and fills the holder's names.
 * Confirming without a birthday must leave the form open. Confirming after picking one must open
 * the confirmation and place the upgrade in the server's active cart.
 */
package app.reserve

import androidx.compose.ui.semantics.SemanticsActions
import app.navigation.CalsaRioScreen
import app.navigation.TelneDorScreen
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.dialogNodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.text
import com.zenvinix.mobile.cedarfair.router.texts
import com.zenvinix.mobile.cedarfair.router.tapText
import com.zenvinix.mobile.cedarfair.router.fill
import androidx.compose.ui.semantics.getAllSemanticsNodes
import java.net.URL
import navigation.StringArg
import navigation.StringArrayArg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer

/**
 * Program A from its start: a pass's upgrades are compared (from the catalogue), one is chosen, the holder's names
 * and a birthday picked on the date picker are filled in and confirm puts the upgrade, with its holder, in the cart and
 * opens the confirmation; confirming with no birthday picked stays on the form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class PassUpgradeFromStartTest {

    @Test
    fun chooseAnUpgradePickTheBirthdayAndConfirm() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            // The comparison screen is opened with the pass barcode and the keys of the two
            // upgrades to compare as its arguments.
            startWithNavHost { activity, navController ->
                activity.navigationDispatcher.navigateToActionWithArguments(
                    TelneDorScreen.INSTANCE, StringArg("barcode", "SP2026000001"), StringArrayArg(arrayOf("gold-pass", "season-dining")),
                )
                // awaitText waits for the last product's price and returns the texts on screen.
                // These must also hold the other product's price and its choose button.
                val compared = activity.awaitText("Season Dining $29.99")
                assertTrue(compared.toString(), "Gold Pass $49.99" in compared && "Choose Gold Pass" in compared)

                activity.tapText("Choose Gold Pass")
                awaitRoute(navController, CalsaRioScreen.INSTANCE.key)
                activity.fill("input_first_name", "Ada")
                activity.fill("input_last_name", "Lovelace")

                activity.tapText("Confirm")
                // Thirty steps give any navigation that confirm might start time to happen before
                // the route is checked.
                repeat(30) { step() }
                assertEquals(CalsaRioScreen.INSTANCE.key, navController.currentDestination?.route)

                activity.tapText("Pick the birthday")
                awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
                // Clicks day 10 in the date picker, matching either a plain "10" label or a longer
                // one containing " 10,".
                dialogNodes().first { SemanticsActions.OnClick in it.config && (it.text() == "10" || it.text().orEmpty().contains(" 10,")) }.config[SemanticsActions.OnClick].action!!.invoke()
                step()
                // step() lets the day selection settle before OK is clicked.
                dialogNodes().first { it.text() == "OK" }.config[SemanticsActions.OnClick].action!!.invoke()
                // The picked birthday is expected on the form as year-month-10.
                awaitMain { activity.texts().any { it.matches(Regex("\\d{4}-\\d{2}-10")) } }

                activity.tapText("Confirm")
                awaitRoute(navController, "confirmation")
                assertTrue(activity.texts().toString(), "Your pass upgrade is in your cart" in activity.texts())
                // Reads the active cart straight from the server to see what confirm sent.
                val cart = URL("http://127.0.0.1:8787/v2/carts/active?storeCode=cp").readText()
                assertTrue(cart, "\"productKey\":\"prod-upgrade-gold\"" in cart)
                // the upgrade's holder goes on its line as the line's custom fields
                assertTrue(cart, "\"upgradedBarcode\":\"SP2026000001\"" in cart && "\"customerLastName\":\"Lovelace\"" in cart)
            }
        }
    }
}
