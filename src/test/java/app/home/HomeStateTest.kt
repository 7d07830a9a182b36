/*
 * Builds a HomeState whose featured category holds two shows and one event, then renders the
 * featured shows section with the Robolectric application's resources. The test checks which
 * entries the section keeps, in what order, and the date text each one gets.
 */
package app.home

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.coroutine.DistanceUnit
import app.uimodel.FeaturedShowEventUiModel
import content.FeaturedPoi
import content.FeaturedPoiCategory
import content.FeaturedPoiListType
import events.AppLoadingEvent
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeStateTest {

    @Test
    fun theFeaturedSectionKeepsShowsWithTimesAndEventsWithDatesAndLabelsEach() {
        // One hour (3,600,000 ms) before now. The show's only time has therefore passed, and its
        // label is expected to say no more shows remain today.
        val past = Date(System.currentTimeMillis() - 3_600_000)
        val pois = listOf(
            FeaturedPoi("s1", "Stunt Show", "Entertainment", "i1", 1, "Arena", null, listOf(past), null, null),
            FeaturedPoi("s2", "No Times", "Entertainment", "i2", 2, "Hall", null, null, null, null),
            FeaturedPoi("e1", "Fest", "SpecialEvents", "i3", 3, "Midway", null, null,
                LocalDateTime(2026, 7, 4, 16, 0), LocalDateTime(2026, 7, 6, 16, 0)),
        )
        val state = HomeState(
            null, false, true, null, DistanceUnit.Imperial, null, null, null, null,
            FeaturedPoiCategory("Shows & Events", FeaturedPoiListType.SHOWS_N_EVENTS, pois), false,
            emptyList<Any>(), emptyList<Any>(), AppLoadingEvent, emptyList<Any>(), "", emptyList<Any>(), false, "", "",
            "UTC", emptyList<Any>(), emptyList<Any>(),
        )

        // The !! makes a null section fail the test at this line rather than at the cast or the
        // assertion below.
        val section = state.toFeaturedShowsSection(RuntimeEnvironment.getApplication().resources)!!

        @Suppress("UNCHECKED_CAST")
        val items = section.items as List<FeaturedShowEventUiModel>
        // s1 and e1 stay in that order. s2, with neither times nor dates, is dropped. The event's
        // label spans its start and end days.
        assertEquals(listOf("s1" to "No more shows today", "e1" to "July 4 – July 6, 2026"), items.map { it.fimsId to it.formattedDate })
    }
}
