@file:JvmName("DateParse")

package dates

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads [text] with [pattern]; text that does not fit gives null. With [utc] the text is read as UTC,
 * otherwise in the device's zone. The ticket model's expiry check calls it.
 */
fun parseDate(text: String?, pattern: String, utc: Boolean): Date? {
    if (text == null) return null
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    if (utc) format.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        format.parse(text)
    } catch (e: ParseException) {
        null
    }
}

/**
 * [text] read with [inPattern] and written with [outPattern]; text that does not fit gives it back unchanged. The
 * wallet pass's expiry calls it (and names it NavigationDispatcher.formatDate).
 */
fun formatDate(text: String, outPattern: String, inPattern: String): String =
    parseDate(text, inPattern, false)?.let { SimpleDateFormat(outPattern, Locale.getDefault()).format(it) } ?: text

/**
 * [date] as the POI preview shows it ("March 5, 2025"), with its time of day ("March 5, 2025, 7:30 PM") when [withTime].
 * The POI preview header calls it.
 */
fun formatDate(date: Date, withTime: Boolean): String =
    SimpleDateFormat(if (withTime) "MMMM d, yyyy, h:mm a" else "MMMM d, yyyy", Locale.getDefault()).format(date)
