/*
 * Converts between the API's year-month-day date strings and a locale-aware display string. If
 * parsing fails, the result is null instead of an exception.
 */
package com.renvodex.android.te2.user.viewmodel

import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ApiDateUtils {
    private const val skeletonDisplayFormatString = "MM/dd/yyyy"

    fun apiFormattedDateStringToDate(apiFormattedDateString: String): Date? {
        var date: Date? = null
        try {
            // A new formatter is created on each call. Input must use a four-digit year, two-digit
            // month and two-digit day separated by hyphens.
            val apiDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            date = apiDateFormat.parse(apiFormattedDateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date
    }

    fun convertToDisplayFormat(date: Date): String {
        var dateString = ""
        try {
            // The skeleton only names which fields to show. getBestDateTimePattern orders and
            // separates them for the default locale, so the output need not put the month first.
            val pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), skeletonDisplayFormatString)
            val displayDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
            dateString = displayDateFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return dateString
    }
}
