package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The date in [timeZone] (an id such as America/New_York) as [pattern] writes it. */
fun Date.format(pattern: String, timeZone: String): String =
    SimpleDateFormat(pattern, Locale.US).apply { this.timeZone = TimeZone.getTimeZone(timeZone) }.format(this)

/** The text read with [pattern] (surrounding blanks ignored), or null when it does not fit. */
fun String.toDate(pattern: String, timeZone: TimeZone = TimeZone.getDefault()): Date? = try {
    SimpleDateFormat(pattern, Locale.US).apply { this.timeZone = timeZone; isLenient = false }.parse(trim())
} catch (e: ParseException) {
    null
}
