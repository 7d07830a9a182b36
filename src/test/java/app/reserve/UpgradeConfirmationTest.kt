package app.reserve

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.Confirmation
import app.navigation.ShoppingCartRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: the pass upgrade's confirmation shows, and its review order button opens the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class UpgradeConfirmationTest {

    @Test
    fun confirmationReviewOrderOpensTheCart() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                activity.navigationDispatcher.navigateToAction(Confirmation.DEFAULT)
                shadowOf(Looper.getMainLooper()).idle()
                // The route is compared with a literal string here, not with a route key.
                assertEquals("confirmation", navController.currentDestination?.route)

                val nodes = activity.nodes(merged = true)
                // joinToString joins a node's text parts with ", ", so an exact match works only
                // for nodes that hold a single text.
                val texts = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
                assertTrue(texts.toString(), "Your pass upgrade is in your cart" in texts)
                nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Review order" }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                // Idling runs the click's navigation, so the cart route is current before the
                // assertion.
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(ShoppingCartRoute.INSTANCE.key, navController.currentDestination?.route)
            }
        }
    }
}
