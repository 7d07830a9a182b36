package app.common

import java.util.Date
import venue.VenueDetailHour

/**
 * The stored hours that the search and explore screens read: a show's times and a venue's hours on a day. Its
 * implementation is app.operatinghours.OperatingHoursRepository.
 */
interface HoursSource {
    suspend fun getShowTimes(showId: Int, date: String?): List<Date>

    suspend fun getVenueHours(venueId: Int, date: String?, extLocationId: String?): VenueDetailHour?
}
