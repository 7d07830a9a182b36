package app.venue

import app.content.ContentKey
import app.network.AccountCoroutineScope
import eb0.b_2
import kotlinx.serialization.json.Json
import java.time.LocalDate
import park.signature.SignatureParkEvent

class SignatureEventLoader(
    private val client: AccountCoroutineScope,
    private val json: Json
) {
    /**
     * Any fetch, decode or date-parse failure is reported and yields null instead of throwing.
     */
    suspend fun loadActiveSignature(): SignatureParkEvent? = try {
        val signatureEvents = json
            .decodeFromString<List<SignatureParkEvent>>(client.fetch(ContentKey.SIGNATURE_EVENTS))
        val today = kotlinx.datetime.LocalDate(LocalDate.now())

        // Start and end dates are both inclusive; the first matching event in list order wins when
        // ranges overlap.
        signatureEvents.firstOrNull { event ->
            val start = kotlinx.datetime.LocalDate.parse(event.startDate)

            start <= today && today <= kotlinx.datetime.LocalDate.parse(event.endDate)
        }
    } catch (exception: Exception) {
        b_2.a.c(exception)
        null
    }
}
