package lookupform

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.navigation.WalletLookupRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.openFindMyPass
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.hasTag
import com.zenvinix.mobile.cedarfair.router.tap
import com.zenvinix.mobile.cedarfair.router.tapText
import destinations.BarcodeDestination
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import routes.BarcodeRoute
import stubs.server.StandInServer

/**
 * Program A from its start: the add-pass form's "Find my pass" opens the pass lookup's empty form (the route with no
 * e-mail or birthdate); an e-mail and birthday that no pass's holder has, sent from the form, are looked up at once and
 * give way to the pass-not-found screen, whose "Search again" opens the lookup's form again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class LookupFromWalletTest {

    @Test
    fun findMyPassAndSearchAgainOpenTheLookupForm() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                openFindMyPass(activity, navController)
                activity.tapText("Cancel")
                awaitMain { navController.currentDestination?.route == BarcodeRoute.key && activity.hasTag("input_email") }

                // set as typed, without the focus (a focused field's cursor keeps the looper busy)
                activity.node("input_email").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("nobody@example.com"))
                activity.node("input_birthday").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1990-04-12"))
                activity.tap("button_submit")
                // the lookup (opened with them, its view model searching at once) found none: it gave way to the not-found screen
                awaitMain { navController.currentDestination?.route == BarcodeDestination.INSTANCE.key }
                awaitMain { activity.hasTag("button_SearchAgain") }
                activity.tapText("Search again")
                awaitMain { navController.currentDestination?.route == WalletLookupRoute.INSTANCE.key && activity.hasTag("input_first_name") }
            }
        }
    }
}
