package app.screens

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.FunPix
import app.navigation.TermsAndConditions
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

/** Program A from its start: the FunPix and terms routes open their screens (view models through hiltViewModel), and back goes home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class TitleScreensTest {

    @Test
    fun funPixAndTermsShowTheirTitlesAndBackReturnsHome() {
        // one activity for both routes: in one sandbox a second MainActivity does not compose (surefire forks per class)
        chooseParkBeforeStart()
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
        }
    }
}
