package app.operatinghours

import app.operatinghours.model.DayHours
import app.ui3.parseOpeningHours
import dto.ParkHoursDto
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatterBuilder
import java.util.Locale

/*
 * The hours repository's helpers (for OperatingHoursRepository and HoursMappingCollector).
 */

private val timeFormats = listOf("H:mm", "H:mm:ss", "h:mm a").map {
    DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(it).toFormatter(Locale.US)
}

/** A stored or sent time ("10:00", "22:30:00", "10:00 AM"), or null when it is none of these. */
fun parseLocalTime(text: String?): LocalTime? {
    val value = text?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    for (format in timeFormats) {
        runCatching { return LocalTime.parse(value, format) }
    }
    return null
}

/**
 * What observeEventHours makes of the signature event's state and the day's stored event hours: the hours read in the
 * park's zone on the operating day, selected while the signature source says its event has started.
 */
fun dayHoursTransform(date: LocalDate, timeZone: String): suspend (Any?, ParkHoursDto?) -> DayHours? =
    { signature, eventHours ->
        eventHours?.parseOpeningHours(timeZone, null, date)?.let { hours ->
            hours.copy(selected = (signature as? Pair<*, *>)?.second == true)
        }
    }
