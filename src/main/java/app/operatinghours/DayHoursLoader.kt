/*
 * Loads one day's event hours for a location and marks whether a timestamp cached under the parsed
 * label falls within them.
 */
package app.operatinghours

import app.operatinghours.model.DayHours
import app.ui3.parseOpeningHours
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toKotlinLocalDate
import java.time.LocalDate
import java.time.format.DateTimeFormatter

private class DayHoursLoader(
    private val repository: OperatingHoursRepository,
    private val date: LocalDate,
    private val locationId: String?,
    private val locationRef: String
) {
    suspend fun load(): DayHours? {
        val formattedDate = date.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        // No stored event hours for that date and location gives null.
        val eventHours = repository.eventDao.getEventHoursSync(formattedDate, locationId)
            ?: return null
        val parsed = eventHours.parseOpeningHours(
            timeZone = locationRef,
            label = "",
            today = date
        )
        // With no cached timestamp, the hours are returned exactly as parsed.
        val signatureDate = repository.signatureCacheDataSource.get(parsed.label) as LocalDateTime?
            ?: return parsed
        val selected = if (!parsed.isAllDay) {
            parsed.ranges.any { range ->
                val start = range.first
                val end = range.second
                // Both ends are inclusive, so a timestamp exactly at a range's end selects it.
                start <= signatureDate && signatureDate <= end
            }
        } else {
            // All-day hours match on the calendar day alone.
            signatureDate.date == date.toKotlinLocalDate()
        }
        return parsed.copy(selected = selected)
    }
}
