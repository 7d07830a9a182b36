package composables

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.util.Retry
import app.util.SplashAction
import app.util.SplashScreenViewState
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

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    @Test
    fun aFailedParkConfigShowsTheErrorAndItsButtonAsksToRetry() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val actions = mutableListOf<SplashAction>()
        activity.setContent {
            SplashScreen({ actions.add(it) }, SplashScreenViewState(AppErrorEvent(RuntimeException("no config")), null))
        }
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        val texts = nodes.mapNotNull { it.text() }
        assertEquals(listOf("Something went wrong", "Please try again later.", "Try again"), texts)

        val button = nodes.first { it.text() == "Try again" }
        assertNotNull(button.config.getOrNull(SemanticsActions.OnClick))
        button.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf<SplashAction>(Retry.INSTANCE), actions)
    }
}
