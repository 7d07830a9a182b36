/*
 * Checks that SignatureParkEvent's serializer reads the server's field names, comes back equal
 * after an encode and decode round trip, and rejects a body that has no endDate.
 */
package park.signature

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SignatureParkEventWireTest {

    /**
     * serializer() is cast to KSerializer<SignatureParkEvent>; the cast is unchecked, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private val serializer = SignatureParkEvent.Companion.serializer() as KSerializer<SignatureParkEvent>

    @Test
    fun parkEventReadsTheServersFieldsAndNeedsItsDates() {
        val body = """{"event":"Haunt","fimsId":"cp","startDate":"2026-09-18","endDate":"2026-10-31","mapId":null}"""
        val event = Json.decodeFromString(serializer, body)
        assertEquals(SignatureEvent.Haunt, event.event)
        assertEquals("2026-10-31", event.endDate)
        assertEquals(event, Json.decodeFromString(serializer, Json.encodeToString(serializer, event)))

        // This body has no endDate key, so decoding must throw SerializationException, which shows
        // the field is required.
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString(serializer, """{"event":"Winterfest","fimsId":null,"startDate":"2026-11-20","mapId":null}""")
        }
    }
}
