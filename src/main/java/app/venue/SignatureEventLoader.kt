/*
 * Reads signature events from a configured URL and returns the first one whose date range includes
 * today. Any failure other than cancellation is logged and gives null.
 */
package app.venue

import account.AccountCoroutineScope
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import logging.Logger
import yq.ConfigKey
import kotlinx.serialization.json.Json
import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException
import park.signature.SignatureParkEvent

class SignatureEventLoader(
    private val client: AccountCoroutineScope,
    private val json: Json
) {
    suspend fun loadActiveSignature(): SignatureParkEvent? = try {
        @Suppress("UNCHECKED_CAST")
        val signatureEvents = json.decodeFromString(
            ListSerializer(SignatureParkEvent.Companion.serializer() as KSerializer<SignatureParkEvent>),
            client.getUrl(ConfigKey.SIGNATURE_EVENTS)
        )
        // Today's date comes from the system default time zone.
        val today = LocalDate.now().toKotlinLocalDate()

        // Both ends of the range count; when ranges overlap, the event that comes first in the
        // list wins.
        signatureEvents.firstOrNull { event ->
            val start = kotlinx.datetime.LocalDate.parse(event.startDate)

            // A badly formed date throws, and the whole call then returns null, not just that one
            // event skipped.
            start <= today && today <= kotlinx.datetime.LocalDate.parse(event.endDate)
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        Logger.logException(exception)
        null
    }
}
