/*
 * Renders SplashScreen in a bare ComponentActivity with an error view state, then checks the
 * merged semantics tree. It verifies the texts shown, in order, and that clicking the "Try again"
 * node sends Retry.INSTANCE to the action callback. The actions list collects every SplashAction
 * the screen emits, so the last assertion also shows that nothing else was sent.
 */
package composables

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.util.Retry
import app.util.SplashAction
import app.util.SplashScreenViewState
import com.zenvinix.mobile.cedarfair.router.nodes
import com.zenvinix.mobile.cedarfair.router.text
import events.AppErrorEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashScreenTest {

    @Test
    fun aFailedParkConfigShowsTheErrorAndItsButtonAsksToRetry() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val actions = mutableListOf<SplashAction>()
        activity.setContent {
            SplashScreen({ actions.add(it) }, SplashScreenViewState(AppErrorEvent(RuntimeException("no config")), null))
        }
        // Idling the main looper lets composition and layout run before the semantics nodes are
        // read; without it the tree could still be empty.
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = activity.nodes(merged = true)
        val texts = nodes.mapNotNull { it.text() }
        assertEquals(listOf("Something went wrong", "Please try again later.", "Try again"), texts)

        val button = nodes.first { it.text() == "Try again" }
        // Checking that the click action exists first gives a plain assertion failure, rather than
        // a null dereference, when the node is not clickable.
        assertNotNull(button.config.getOrNull(SemanticsActions.OnClick))
        button.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf<SplashAction>(Retry.INSTANCE), actions)
    }
}
