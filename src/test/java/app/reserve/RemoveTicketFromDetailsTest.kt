package app.reserve

import com.zenvinix.mobile.cedarfair.router.addPassAndOpenDetails
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.navigation.ManageTicketRoute
import app.navigation.WalletDetailsRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.dialogNodes
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.router.text
import com.zenvinix.mobile.cedarfair.router.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer

/**
 * Program A from its start: a pass added from the wallet, its details' remove asks first (cancel keeps the details), and
 * the removal confirmed opens the manage-ticket screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class RemoveTicketFromDetailsTest {

    @Test
    fun aConfirmedRemovalOpensTheManageScreen() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                addPassAndOpenDetails(activity, navController, "700100300", "One-Day Admission")
                awaitMain { activity.hasTag("button_remove") }

                // The confirmation is a window of its own.
                activity.tap("button_remove")
                // The tap only asks for the dialog, so the test waits until the latest dialog
                // reports that it is showing before looking for its buttons.
                awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
                // The dialog's nodes are searched rather than the activity's, and the button's
                // click action is invoked directly; first throws if no node reads "Cancel".
                dialogNodes().first { it.text() == "Cancel" }.config[SemanticsActions.OnClick].action!!.invoke()
                // Without this wait, the wait after the second tap could pass on the old dialog
                // while it is still closing.
                awaitMain { ShadowDialog.getLatestDialog()?.isShowing != true }
                assertEquals(WalletDetailsRoute.INSTANCE.key, navController.currentDestination?.route)

                activity.tap("button_remove")
                awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
                // The confirm button is found by its test tag, not by its text.
                dialogNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "button_remove_ticket" }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                // One frame is stepped before the route check.
                step()
                awaitRoute(navController, ManageTicketRoute.INSTANCE.key)
                // A matching route alone does not show that the screen has composed, so the test
                // also waits for its title.
                awaitMain { "Manage ticket" in activity.texts() }
            }
        }
    }
}
