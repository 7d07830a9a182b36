package app.ui.components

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
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.navigation.AboutRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.MainContent
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock

/**
 * Program A from its start: on the sign-up route, the first-name field (`FormTextField`) left empty shows its error
 * once focus leaves it, and shows none before.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class FormFieldErrorTest {

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun MainActivity.nodes(): List<SemanticsNode> =
        findRoot(window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun MainActivity.tagged(tag: String) = nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun step() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(20))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anEmptyFieldShowsItsErrorWhenFocusLeavesIt() {
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(MainActivity::class.java).create().start().visible().use { controller ->
            val activity = controller.get()
            val navController = NavHostController(activity).apply {
                navigatorProvider.addNavigator(ComposeNavigator())
                navigatorProvider.addNavigator(DialogNavigator())
            }
            activity.setContent { MainContent(activity, navController) }
            step()
            activity.navigationDispatcher.navigateToAction(AboutRoute)
            repeat(5) { step() }
            assertEquals(AboutRoute.key, navController.currentDestination?.route)
            // The form focuses the first name as it opens.
            assertEquals(true, activity.tagged("input_first_name").single().config.getOrNull(SemanticsProperties.Focused))
            assertTrue(activity.tagged("error_input_first_name").isEmpty())

            activity.tagged("input_last_name").single().config[SemanticsActions.RequestFocus].action!!.invoke()
            repeat(5) { step() }
            val error = activity.tagged("error_input_first_name").single()
            assertTrue(error.config[SemanticsProperties.Text].joinToString { it.text }.isNotBlank())
            assertTrue(activity.tagged("error_input_last_name").isEmpty())
        }
    }
}
