/*
 * Streams a park's rides and dining venues, keeping only those whose item ids appear in the ids
 * from the local data store. Combining the two flows re-runs the whole filter whenever either the
 * stored ids or the park data emits a new value, once both have emitted. Dining entries get their
 * hours text set from the operating hours repository for today's date in the configured time zone.
 * Upstream work runs on the injected dispatcher.
 */
package app.venue2

import app.operatinghours.OperatingHoursRepository
import app.poi2.PoiCategory
import app.poi2.PoiWithWaitTime
import cache.OfferQuery
import app.remoteconfig.RemoteConfigRepository
import app.text.toUiText
import app.time.formatDate
import app.time.formatTime
import app.datastore.LocalDataStore
import java.time.ZoneId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import park.venue.ParkInfoProvider

class OperatingHoursCache(
    private val sessionStore: LocalDataStore,
    private val statusCache: ParkInfoProvider,
    private val operatingHoursRepository: OperatingHoursRepository,
    private val timeZoneProvider: RemoteConfigRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend fun observeHours(fimsId: String?): Flow<List<PoiWithWaitTime>> {
        return sessionStore.observeIds()
            .combine(
                flow = statusCache.observeParkData(fimsId, OfferQuery.EXPIRES),
                transform = { ids, venues ->
                    venues
                        .filter { it.poi.category == PoiCategory.RIDE || it.poi.category == PoiCategory.DINING }
                        .mapNotNull { venue ->
                            val finalVenue = if (venue.poi.category == PoiCategory.DINING) {
                                // The category's value string is the lookup key passed to the
                                // repository.
                                val key = venue.poi.category.value
                                // Dining hours are looked up for the current date in the park's time zone.
                                val date = ZoneId.of(timeZoneProvider.getTimeZone()).formatDate()
                                val hours = operatingHoursRepository.getOperatingHours(key, date, venue.poi.itemId)
                                if (hours != null) {
                                    // This sets the text on the venue's own poi object; when no
                                    // hours come back, whatever text it already had stays.
                                    venue.poi.hoursText =
                                        "${hours.operatingTimeFrom.formatTime()} - ${hours.operatingTimeTo.formatTime()}".toUiText()
                                }

                                venue
                            } else {
                                venue
                            }

                            // If ids is [a] and venues are ride a and dining b, only a is emitted,
                            // but b's hours lookup has already run.
                            if (ids.any { it == finalVenue.poi.itemId }) {
                                finalVenue
                            } else {
                                null
                            }
                        }
                }
            )
            .flowOn(dispatcher)
    }
}
