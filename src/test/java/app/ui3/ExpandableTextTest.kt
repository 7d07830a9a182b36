/*
 * Renders ExpandableText in a bare activity with a one-line limit and a very long text, then reads
 * the merged semantics tree. The toggle must read View more while the text is cut and View less
 * after it is clicked. In both states the text node must hold the whole string.
 */
package app.ui3

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.zenvinix.mobile.cedarfair.router.findRoot
import com.zenvinix.mobile.cedarfair.router.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// Native graphics: the legacy text layout never reports an overflow, so the toggle would never show.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExpandableTextTest {

    @Test
    fun aTextThatOverflowsItsLinesOffersViewMoreThenViewLess() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Four hundred words, word1 through word400, far more than fit on one line.
        val long = (1..400).joinToString(" ") { "word$it" }
        activity.setContent { ExpandableText(text = long, limit = 1) }
        shadowOf(Looper.getMainLooper()).idle()
        val root = findRoot(activity.window.decorView)!!
        // One entry per merged semantics node that has text; nodes without text are dropped.
        fun texts() = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).mapNotNull { it.text() }
        // The full string is expected even while the display is cut to one line, followed by the
        // toggle's label.
        assertEquals(listOf(long, "View more"), texts())

        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first { it.text() == "View more" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(long, "View less"), texts())
    }
}
