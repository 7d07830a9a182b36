/*
 * Builds a bare activity whose content is only a snackbar host and gives the controller that
 * host's state and a main-dispatcher scope. It shows one error message through the controller and
 * checks both the message the controller keeps and the text the host displays. It then steps
 * wall-clock time and the looper together until the snackbar goes away.
 */
package app.snackbar

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.text.SimpleTextResource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SnackbarControllerTest {

    @Test
    fun aMessageShowsInTheHostAndGoesAwayAfterItsShortDuration() {
        // The test application and a plain ComponentActivity are used, so none of the app's own
        // setup runs.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = SnackbarController(activity.resources)
        val hostState = SnackbarHostState()
        // What a screen's snackbar host does: it hands the controller its state and scope.
        controller.snackbarHostState = hostState
        // The Main dispatcher runs on the main looper, so every looper.idle() also runs the
        // controller's coroutines.
        controller.scope = CoroutineScope(Dispatchers.Main)
        activity.setContent { SnackbarHost(hostState) }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()

        // The message key and the visible text are passed separately; the controller keeps the key
        // as its message, and the host receives the text.
        SnackbarController.show(controller, ErrorMessage("save"), SimpleTextResource("Could not save"))
        looper.idle()
        assertEquals(ErrorMessage("save"), controller.message)
        assertEquals("Could not save", hostState.currentSnackbarData?.visuals?.message)

        // The host's timer runs on the coroutines' default delay (wall-clock time): a short
        // snackbar goes away after about four seconds.
        val end = System.currentTimeMillis() + 10000
        // The loop runs for at most 10 s, with each pass sleeping 100 ms and then advancing the
        // looper by 100 ms, so a 4 s snackbar takes about 40 passes.
        while (hostState.currentSnackbarData != null && System.currentTimeMillis() < end) {
            Thread.sleep(100)
            looper.idleFor(Duration.ofMillis(100))
        }
        // On a timeout the loop simply ends, and this check reports the snackbar that is still
        // shown.
        assertNull(hostState.currentSnackbarData)
    }
}
