package app.network2

import app.park.ParkDataStore
import app.poidetails.CoroutineUtils
import io.ktor.client.HttpClient

class ContentRepository(val client: HttpClient, val session: ParkDataStore) {

    suspend fun buildContentUrl(segment: String): String {
        // The content path is prefixed with the current park id
        val park = CoroutineUtils.firstValue(session.dataStore)
        // Park p1 with segment faq yields p1/faq/content.json; a missing park id is interpolated
        // as the text null.
        return "$park/$segment/content.json"
    }
}
