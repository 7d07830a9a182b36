package app.ui.compose2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.park.ParkIdCollector
import app.park.parkDataStore
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.MainContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: a search by a POI's name lists it from the stand-in park; one that matches nothing shows the no-results message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class SearchScreenTest {

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun nodes(activity: MainActivity) =
        findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun textsUntil(activity: MainActivity, expected: String): List<String> {
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 30_000
        while (texts.none { expected in it } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            texts = nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
        }
        return texts
    }

    private fun search(activity: MainActivity, query: String) {
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "search_bar" }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
        shadowOf(Looper.getMainLooper()).idle()
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Search" }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aSearchListsTheMatchingPoiAndANameThatMatchesNothingShowsNoResults() {
        // the app's base URL (api_base_url) names this port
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
                shadowOf(Looper.getMainLooper()).idle()
                navController.navigate("search")
                textsUntil(activity, "Search")

                search(activity, "top coaster")
                var texts = textsUntil(activity, "1 results")
                assertTrue(texts.toString(), "1 results" in texts && "Top Coaster" in texts && "Sky Wheel" !in texts)

                search(activity, "Haunted Mine")
                texts = textsUntil(activity, "\"Haunted Mine\"")
                assertTrue(texts.toString(), texts.any { it.endsWith("\"Haunted Mine\"") })
                assertFalse(texts.toString(), "Top Coaster" in texts)
            }
        }
    }
}
