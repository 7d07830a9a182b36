package app.engine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.navigation.AccountTarget
import app.park.ParkIdCollector
import app.park.parkDataStore
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.MainContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: the nav host opens the home tab, which shows the greeting and the park's hours of the day from the stand-in; sign in opens the account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class HomeScreenTest {

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun MainActivity.nodes(): List<SemanticsNode> =
        findRoot(window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).toList()

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    @Test
    fun homeShowsTheParksHoursOfTheDayAndSignInOpensTheAccount() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            @Suppress("UNCHECKED_CAST")
            runBlocking { RuntimeEnvironment.getApplication().parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit) }
            Robolectric.buildActivity(MainActivity::class.java).create().start().visible().use { controller ->
                val activity = controller.get()
                val navController = NavHostController(activity).apply {
                    navigatorProvider.addNavigator(ComposeNavigator())
                    navigatorProvider.addNavigator(DialogNavigator())
                }
                activity.setContent { MainContent(activity, navController) }
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals("home", navController.currentDestination?.route)

                // the hours come from the stand-in through the home's loader
                val deadline = System.currentTimeMillis() + 20_000
                while (activity.nodes().none { it.text().orEmpty().startsWith("Park: ") } && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                }
                val texts = activity.nodes().mapNotNull { it.text() }
                assertTrue(texts.toString(), texts.any { it.startsWith("Good ") })
                assertTrue(texts.toString(), texts.any { it.startsWith("Park: ") && it.contains("M – ") })
                assertTrue(texts.toString(), "Make the most of your visit" in texts)

                activity.nodes().first { it.text() == "Sign in" && SemanticsActions.OnClick in it.config }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                val until = System.currentTimeMillis() + 5_000
                while (navController.currentDestination?.route != AccountTarget.key && System.currentTimeMillis() < until) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                }
                assertEquals(AccountTarget.key, navController.currentDestination?.route)
            }
        }
    }
}
