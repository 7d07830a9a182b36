package dates

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/** Dates as the park counts them. */
object DateHelper {

    /**
     * Today's operating day in the park's time zone: the hours before the threshold hour still belong to the day
     * before (a night that runs past midnight).
     */
    fun currentDate(thresholdHours: Int, timeZone: String): LocalDate =
        LocalDateTime.now(ZoneId.of(timeZone)).minusHours(thresholdHours.toLong()).toLocalDate()
}
