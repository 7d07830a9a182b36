/*
 * Turns a day's opening and closing times from 24-hour "HH:mm" text into a 12-hour range, for
 * example "09:00" and "17:30" become "9:00 AM - 5:30 PM". It returns an empty string when either
 * time fails the shape check or the parse.
 */
package io.te2.defaults.util

import android.content.Context
import android.util.Log
import com.renvodex.te2.core.model.openinghours.Day
import net.danlew.android.joda.JodaTimeAndroid
import org.joda.time.format.DateTimeFormat

object OpenHoursDateUtil {
  private const val TAG = "OpeningHoursDateUtil"

  fun getHoursOpen(day: Day, context: Context): String {
    val stringBuilder = StringBuilder()
    if (isValidDay(day.open) && isValidDay(day.close)) {
      // Joda-Time Android needs its time zone data loaded before parsing.
      JodaTimeAndroid.init(context)

      val ISOFormatter = DateTimeFormat.forPattern("HH:mm")
      val normalFormatter = DateTimeFormat.forPattern("h:mm a")
      try {
        val dateTimeOpen = ISOFormatter.parseDateTime(day.open!!)
        val open = normalFormatter.print(dateTimeOpen.millis)

        val dateTimeClose = ISOFormatter.parseDateTime(day.close!!)
        val close = normalFormatter.print(dateTimeClose.millis)

        stringBuilder.append(open).append(" - ").append(close)
      } catch (e: IllegalArgumentException) {
        // Text is appended only after both times parse, so a failure leaves the result empty
        // rather than half-built.
        Log.e(TAG, "getHoursOpen error: ", e)
      }
    }
    return stringBuilder.toString()

  }

  private fun isValidDay(day: String?): Boolean {
    // This only checks shape: at least three characters and a colon.
    return (day != null) && (day.length >= 3) && (day.contains(":"))
  }

}
