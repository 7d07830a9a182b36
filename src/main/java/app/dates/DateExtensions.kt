package app.dates

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The content service's date-time [text] as a park-local time: an instant (with its offset or Z) is read in the zone
 * [zoneId]; a date-time without offset is already local. Null when it is neither.
 */
fun parseDateTime(text: String, zoneId: String): LocalDateTime? =
    runCatching { Instant.parse(text).toLocalDateTime(TimeZone.of(zoneId)) }.getOrNull()
        ?: runCatching { LocalDateTime.parse(text) }.getOrNull()
