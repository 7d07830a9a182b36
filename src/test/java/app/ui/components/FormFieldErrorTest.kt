/*
 * Checks on the AboutRoute screen that the first-name field's error appears only after focus
 * leaves the empty field. The test pauses the choreographer, starts the app, navigates, and
 * advances five steps at a time before each check. It finds nodes by test tag and moves focus
 * through the last-name field's RequestFocus action.
 */
package app.ui.components

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.AboutRoute
import com.zenvinix.mobile.cedarfair.CedarFairApplication
import com.zenvinix.mobile.cedarfair.router.MainActivity
import com.zenvinix.mobile.cedarfair.router.chooseParkBeforeStart
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.startWithNavHost
import com.zenvinix.mobile.cedarfair.router.step
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * Program A from its start: on the sign-up route, the first-name field (`FormTextField`) left empty shows its error
 * once focus leaves it, and shows none before.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CedarFairApplication::class)
class FormFieldErrorTest {

    /**
     * Returns every node with a matching TestTag, so single() in the test also checks that the tag
     * is unique.
     */
    private fun MainActivity.tagged(tag: String) = nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    @Test
    fun anEmptyFieldShowsItsErrorWhenFocusLeavesIt() {
        ShadowChoreographer.setPaused(true)
        chooseParkBeforeStart()
        startWithNavHost { activity, navController ->
            step()
            activity.navigationDispatcher.navigateToAction(AboutRoute)
            repeat(5) { step() }
            assertEquals(AboutRoute.key, navController.currentDestination?.route)
            // The form focuses the first name as it opens.
            assertEquals(true, activity.tagged("input_first_name").single().config.getOrNull(SemanticsProperties.Focused))
            assertTrue(activity.tagged("error_input_first_name").isEmpty())

            // Focusing the last name is what takes focus off the empty first name and should bring
            // its error.
            activity.tagged("input_last_name").single().config[SemanticsActions.RequestFocus].action!!.invoke()
            repeat(5) { step() }
            val error = activity.tagged("error_input_first_name").single()
            // Only checks that the error's text is not blank, not its wording.
            assertTrue(error.config[SemanticsProperties.Text].joinToString { it.text }.isNotBlank())
            // The last name has only just gained focus, so it must show no error yet.
            assertTrue(activity.tagged("error_input_last_name").isEmpty())
        }
    }
}
