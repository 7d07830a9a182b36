package com.renvodex.android.te2.messages

import com.renvodex.android.te2.messages.commerce.model.Usage
import com.renvodex.android.te2.messages.commerce.webservice.CommerceRetrofitService
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import stubs.server.StandInServer

/** The offer that an offer message points at, fetched as the messages module does before it shows or redeems it. */
class OfferFetchTest {

    @Test
    fun offerOfAMessageIsFetchedWithItsBarcodeAndAnUnknownOneFails() {
        StandInServer(0).use { server ->
            val service = CommerceRetrofitService(server.baseUrl(), null)
            // After the first call, the map holds a Content-Type entry that is matched by
            // case-insensitive key.
            val headers = HashMap<String, String>()

            val offer = service.fetchOfferByIdForVenue("REF_PARK", "offer-cafe", headers)!!

            assertEquals("10% off at Harbor Cafe", offer.title)
            assertEquals(Usage.SINGLE_USE, offer.usage)
            assertEquals("CAFE10", offer.barcode?.data)
            assertEquals("application/json", headers.entries.first { it.key.equals("Content-Type", true) }.value)
            try {
                service.fetchOfferByIdForVenue("REF_PARK", "no-such-offer", headers)
                // This is reached only if no exception was thrown. Because fail's AssertionError
                // is itself a Throwable, the catch below takes it and the message check then fails
                // instead.
                fail("an unknown offer must fail")
            } catch (expected: Throwable) {
                assertEquals("{\"error\":\"no offer no-such-offer\"}", expected.message)
            }
        }
    }
}
