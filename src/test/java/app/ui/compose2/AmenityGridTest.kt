package app.ui.compose2

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.poi2.Poi
import app.poi2.PoiDietary
import app.poi2.PoiVenueType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmenityGridTest {

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun aDiningVenueShowsItsPlanSeatingHoursAndDietaryOptions() {
        val poi = Poi(
            "fims-1", "uid-1", "Grill", null, 1, "", null, null, null, null, null, null, null,
            listOf(PoiDietary(1, "Vegan"), PoiDietary(2, "Gluten free")), listOf(PoiVenueType.OUTDOOR), null, null,
            null, null, null, null, null, null, null, true, null, null, null, false, null, null, null, false,
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppComposables.AmenityGrid(poi, listOf("11 AM - 9 PM"), isLoading = false) }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }
        assertEquals(
            listOf("Accepts dining plan", "Outdoor seating", "Open", "11 AM - 9 PM", "Dietary options:", "Vegan, Gluten free"),
            texts,
        )
    }
}
