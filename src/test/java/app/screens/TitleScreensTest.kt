package app.screens

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.AccountRoute
import app.navigation.FunPix
import app.navigation.TermsAndConditions
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.awaitMain
import com.zenvinix.mobile.cedarfair.router.awaitRoute
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.signUpAndSignIn
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Program A from its start: the FunPix and terms routes open their screens (view models through hiltViewModel), and back
 * goes home; signed in at New Braunfels, the account's FunPix row opens the park's FunPix page (remote config's
 * default from that region's defaults, served by the stand-in) outside the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class TitleScreensTest {

    @Test
    fun funPixAndTermsShowTheirTitlesAndBackReturnsHome() {
        runBlocking { signUpAndSignIn("pix@example.com") }
        // one activity for both routes: in one sandbox a second MainActivity does not compose (surefire forks per class)
        chooseParkBeforeStart("nb")
        StandInServer(8787).use {
            startWithNavHost { activity, navController ->
                for ((route, title) in listOf(FunPix.INSTANCE to "FunPix", TermsAndConditions.INSTANCE to "Terms and Conditions")) {
                    activity.navigationDispatcher.navigateToAction(route)
                    shadowOf(Looper.getMainLooper()).idle()
                    assertEquals(route.key, navController.currentDestination?.route)

                    // the title in the top bar and in the middle
                    val nodes = activity.nodes(merged = true)
                    val texts = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
                    assertTrue(texts.toString(), texts.count { it == title } == 2)

                    val back = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "button_back" }
                    back.config[SemanticsActions.OnClick].action!!.invoke()
                    shadowOf(Looper.getMainLooper()).idle()
                    assertEquals("home", navController.currentDestination?.route)
                }

                activity.navigationDispatcher.navigateToAction(AccountRoute.INSTANCE)
                awaitRoute(navController, AccountRoute.INSTANCE.key)
                activity.awaitText("FunPix")
                activity.node("link_funpix").config[SemanticsActions.OnClick].action!!.invoke()
                var opened: Intent? = null
                awaitMain { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { opened = it } != null }
                assertEquals(Intent.ACTION_VIEW, opened!!.action)
                // the park's FunPix page, as the shipped remote config defaults name it, served by the stand-in
                assertEquals("http://127.0.0.1:8787/pages/funpix.html", opened!!.dataString)
                assertEquals(200, (URL(opened!!.dataString).openConnection() as HttpURLConnection).responseCode)
            }
        }
    }
}
