/*
 * Checks that PoiWithWaitTime matches a signature event to a point of interest by the event's
 * code. The poi is flagged as signaled, and given the event as its resolved venue, only when its
 * event list holds that code.
 */
package app.poi2

import app.events.SignatureEventState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import park.signature.SignatureEvent

class PoiWithWaitTimeSignatureTest {

    private fun poi(events: List<String>) = Poi(
        "fims-1", "uid-1", "Coaster", null, 1, "Thrill ride", null, null, null, null, null, null, null,
        emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), null, emptyList<Any>(), events, emptyList<Any>(),
        null, null, emptyList<Any>(), null, false, emptyList<Any>(), null, null, false, null, null, null, false,
    )

    @Test
    fun aPoiCarriesTheSignatureEventOnlyWhenItsEventsHoldTheEventsCode() {
        // haunt-2026 is the value compared with each poi's events. ev-1 appears in neither list.
        val haunt = SignatureEventState("ev-1", "haunt-2026", SignatureEvent.Haunt, true)

        val inEvent = PoiWithWaitTime(poi(listOf("haunt-2026")), null, null, null, haunt)
        assertTrue(inEvent.signaled)
        assertEquals(SignatureEvent.Haunt, inEvent.resolvedVenue)

        val notInEvent = PoiWithWaitTime(poi(listOf("winterfest-2026")), null, null, null, haunt)
        assertFalse(notInEvent.signaled)
        assertNull(notInEvent.resolvedVenue)
    }
}
