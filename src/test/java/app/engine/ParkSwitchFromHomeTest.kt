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
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.navigation.ParkSelectorDialogRoute
import app.park.ParkIdCollector
import app.park.parkDataStore
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.MainContent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start on a chosen park: home offers the park switch, which opens the selector; the park picked there is stored and home shows its hours. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class ParkSwitchFromHomeTest {

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun MainActivity.nodes(): List<SemanticsNode> =
        findRoot(window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).toList()

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theParkSwitchOpensTheSelectorAndHomeFollowsThePickedPark() {
        StandInServer(8787).use {
            val app = RuntimeEnvironment.getApplication()
            @Suppress("UNCHECKED_CAST")
            runBlocking { app.parkDataStore.edit(ParkIdCollector("cp", null) as suspend (MutablePreferences) -> Unit) }
            Robolectric.buildActivity(MainActivity::class.java).create().start().visible().use { controller ->
                val activity = controller.get()
                val navController = NavHostController(activity).apply {
                    navigatorProvider.addNavigator(ComposeNavigator())
                    navigatorProvider.addNavigator(DialogNavigator())
                }
                activity.setContent { MainContent(activity, navController) }
                await { activity.nodes().any { it.text().orEmpty().startsWith("Park: 10:00 AM – 10:00 PM") } }

                activity.nodes().first { it.text() == "Change park" && SemanticsActions.OnClick in it.config }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                await { navController.currentDestination?.route == ParkSelectorDialogRoute.INSTANCE.key }
                assertEquals(ParkSelectorDialogRoute.INSTANCE.key, navController.currentDestination?.route)

                activity.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("DORNEY_PARK") }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                await { navController.currentDestination?.route == "home" && activity.nodes().any { it.text() == "Park: 11:00 AM – 7:00 PM" } }
                assertEquals("home", navController.currentDestination?.route)
                assertEquals("dp", runBlocking { app.parkDataStore.data.first()[stringPreferencesKey("PARK_ID")] })
                val texts = activity.nodes().mapNotNull { it.text() }
                assertEquals(texts.toString(), true, "Park: 11:00 AM – 7:00 PM" in texts)
            }
        }
    }
}
