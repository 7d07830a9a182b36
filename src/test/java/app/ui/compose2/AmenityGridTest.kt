/*
 * Renders AppComposables.AmenityGrid alone in a bare ComponentActivity and compares every text it
 * shows, in order, with an expected list. The Poi is built from positional arguments, so each
 * argument's place matters; only a few are set and the rest are null, empty or false.
 */
package app.ui.compose2

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.poi2.Poi
import app.poi2.PoiDietary
import app.poi2.PoiVenueType
import com.zenvinix.mobile.cedarfair.router.texts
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

    @Test
    fun aDiningVenueShowsItsPlanSeatingHoursAndDietaryOptions() {
        val poi = Poi(
            "fims-1", "uid-1", "Grill", null, 1, "", null, null, null, null, null, null, null,
            listOf(PoiDietary(1, "Vegan"), PoiDietary(2, "Gluten free")), listOf(PoiVenueType.OUTDOOR), null, null,
            null, null, null, null, null, null, null, true, null, null, null, false, null, null, null, false,
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppComposables.AmenityGrid(poi, listOf("11 AM - 9 PM"), isLoading = false) }
        // Idling the main looper runs the pending composition, so texts() sees the drawn grid.
        shadowOf(Looper.getMainLooper()).idle()

        val texts = activity.texts()
        // Comparing the whole list checks both the order and that no other text is shown; the
        // dietary names come out joined by a comma and a space.
        assertEquals(
            listOf("Accepts dining plan", "Outdoor seating", "Open", "11 AM - 9 PM", "Dietary options:", "Vegan, Gluten free"),
            texts,
        )
    }
}
