package app.reserve

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.navigation.Confirmation
import app.navigation.ShoppingCartRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.MainContent
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: the pass upgrade's confirmation shows, and its review order button opens the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class UpgradeConfirmationTest {

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun confirmationReviewOrderOpensTheCart() {
        StandInServer(8787).use {
            chooseParkBeforeStart()
            Robolectric.buildActivity(MainActivity::class.java).create().start().visible().use { controller ->
                val activity = controller.get()
                val navController = NavHostController(activity).apply {
                    navigatorProvider.addNavigator(ComposeNavigator())
                    navigatorProvider.addNavigator(DialogNavigator())
                }
                activity.setContent { MainContent(activity, navController) }
                shadowOf(Looper.getMainLooper()).idle()
                activity.navigationDispatcher.navigateToAction(Confirmation.DEFAULT)
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals("confirmation", navController.currentDestination?.route)

                val nodes = findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                val texts = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
                assertTrue(texts.toString(), "Your pass upgrade is in your cart" in texts)
                nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Review order" }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(ShoppingCartRoute.INSTANCE.key, navController.currentDestination?.route)
            }
        }
    }
}
