/*
 * Turns a park-hours DTO into ParkHours for a given day. Each opening time's "HH:mm-HH:mm" text
 * becomes a start and an end date-time on that day. Entries that fail to parse or lack an end are
 * dropped, and an end earlier than its start is moved to the next day.
 */
package app.ui3

import dto.ParkHoursDto
import hours.ParkHours
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toKotlinLocalDateTime
import kotlinx.datetime.toLocalDateTime
import park.signature.SignatureEvent

internal fun ParkHoursDto.parseOpeningHours(timeZone: String, label: String?, today: LocalDate): ParkHours {
    val tapSignatureEvent = SignatureEvent.values().firstOrNull { it.name.equals(eventType, ignoreCase = true) }
    val hasSpecialOpeningHours = openingTimes.any { it.isSpecial }
    val openingHoursList = openingTimes
            .mapNotNull { openingTime ->
                runCatching {
                    // For example, " 22:00 - 02:00 " splits into 22:00 and 02:00. A malformed time
                    // or an unknown zone id throws, and runCatching turns that entry into null.
                    val times = openingTime.hours.trim().split("-")
                            .map { it.trim() }
                            .map { time ->
                                LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm"))
                                        .atDate(today)
                                        .atZone(ZoneId.of(timeZone))
                                        .toLocalDateTime()
                                        .toKotlinLocalDateTime()
                            }
                            .toMutableList()
                    // Text with no dash gives a single time, so the entry is skipped.
                    if (times.size < 2) return@mapNotNull null
                    // a closing time before the opening time belongs to the next day
                    if (times[0] > times[1]) {
                        // For example, 02:00 today becomes 02:00 tomorrow, because a day is added
                        // through a UTC instant.
                        times[1] = times[1].toInstant(TimeZone.UTC)
                                .plus(1.toDuration(DurationUnit.DAYS))
                                .toLocalDateTime(TimeZone.UTC)
                    }
                    times[0] to times[1]
                }.getOrNull()
            }

    return ParkHours(
            id,
            name,
            timeZone,
            tapSignatureEvent,
            message,
            isVirtual,
            isAllDay,
            hasSpecialOpeningHours,
            openingHoursList,
            false,
            label
    )
}
