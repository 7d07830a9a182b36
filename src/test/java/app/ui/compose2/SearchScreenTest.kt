/*
 * Runs three searches against StandInServer on port 8787 and checks what each lists. The search
 * helper sets the bar's text, idles the main looper and clicks Search. Each call is followed by
 * awaitText on the expected line, so the next search starts only after the previous results
 * showed. The queries cover a full name, a name with no match and a prefix.
 */
package app.ui.compose2

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.awaitText
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.click
import com.zenvinix.mobile.cedarfair.router.node
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Program A from its start: a search by a POI's name, or a part of it, lists it from the stand-in park; one that matches nothing shows the no-results message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class SearchScreenTest {

    /**
     * Each call replaces the whole bar text, so a query never builds on the one before.
     */
    private fun search(activity: MainActivity, query: String) {
        activity.node("search_bar").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
        shadowOf(Looper.getMainLooper()).idle()
        activity.click("Search")
    }

    @Test
    fun aSearchListsTheMatchingPoiAndANameThatMatchesNothingShowsNoResults() {
        // the app's base URL (api_base_url) names this port
        StandInServer(8787).use {
            chooseParkBeforeStart()
            startWithNavHost { activity, navController ->
                navController.navigate("search")
                activity.awaitText("Search")

                search(activity, "top coaster")
                // awaitText returns the screen's texts once the given text shows, so the checks
                // run on the new results.
                var texts = activity.awaitText("1 results")
                assertTrue(texts.toString(), "1 results" in texts && "Top Coaster" in texts && "Sky Wheel" !in texts)

                search(activity, "Haunted Mine")
                // The no-results line ends with the query in double quotes; the check does not
                // depend on the words before it.
                texts = activity.awaitText("\"Haunted Mine\"")
                assertTrue(texts.toString(), texts.any { it.endsWith("\"Haunted Mine\"") })
                // Top Coaster must be gone, so the earlier results do not stay behind the message.
                assertFalse(texts.toString(), "Top Coaster" in texts)

                // A partial query still finds the POI, so matching accepts a part of the name.
                search(activity, "top coa")
                texts = activity.awaitText("1 results")
                assertTrue(texts.toString(), "Top Coaster" in texts)
            }
        }
    }
}
