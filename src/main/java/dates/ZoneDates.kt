package dates

import java.time.LocalDate
import java.time.ZoneId

/** The park's dates: today's date in a time zone as the catalogue's yyyy-MM-dd key. */
object ZoneDates {
    fun dateKey(zoneId: ZoneId): String = LocalDate.now(zoneId).toString()
}
