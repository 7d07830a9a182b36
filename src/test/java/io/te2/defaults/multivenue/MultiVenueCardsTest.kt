/*
 * Drives MultiVenueHomeFragmentViewModel and MultiVenueDataInteractor against the application's
 * own venue list. It covers building the cards, selecting a venue through onVenueSelectedLiveData,
 * and looking up a venue's name by its id.
 */
package io.te2.defaults.multivenue

import android.app.Application
import android.os.Looper
import io.te2.defaults.multivenue.model.CardInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The multi-venue home's cards, as MultiVenueHomeFragment shows them: one card per venue of the program's list, and
 * picking a venue card hands that venue on (MultiVenueHomeActivity opens its home from it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiVenueCardsTest {

    @Test
    fun venueCardsListAndPickOneVenue() {
        val viewModel = MultiVenueHomeFragmentViewModel(RuntimeEnvironment.getApplication())
        val picked = mutableListOf<String>()
        // observeForever needs no lifecycle owner; each emitted card's venueId is appended, so the
        // final list also shows how many selections were emitted.
        viewModel.onVenueSelectedLiveData.observeForever { card: CardInfo? -> card?.venueId?.let { picked += it } }

        viewModel.getCardViewLiveData()
        shadowOf(Looper.getMainLooper()).idle()
        // Only VENUE_CARD entries are compared, so cards of any other type in the list are left
        // out of the assertion.
        val venues = viewModel.cardInfoListLiveData.value!!.filter { it.type == CardInfo.VENUE_CARD }
        assertEquals(listOf("Reference Theme Park", "Reference Water Park"), venues.map { it.venueName })

        // venues[1] is the second venue card, the water park, so the single expected pick is its
        // id "REF_WATER".
        viewModel.setCardInfoSelected(venues[1])
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("REF_WATER"), picked)
    }

    @Test
    fun aVenueIdMissingFromTheListHasNoName() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Reference Water Park", MultiVenueDataInteractor.getVenueName(app, "REF_WATER"))
        // An id absent from the venue list yields null rather than a fallback name.
        assertNull(MultiVenueDataInteractor.getVenueName(app, "REF_CLOSED"))
    }
}
