/*
 * Decides whether a message is inside its expiration window and formats the time left as a short
 * label from string resources. getExpirationTimeLeft checks isMessageExpiring first, so it returns
 * an empty string for messages that are outside the window or already expired.
 */
package com.renvodex.android.te2.messages.util

import android.content.Context
import com.renvodex.android.te2.messages.R
import com.renvodex.android.te2.messages.configuration.DetailViewConfiguration
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateTimeUtil {
    /**
     * @return Message expiration window duration in milliseconds
     */
    @JvmStatic
    val expirationWindowInMillis: Long
        get() = TimeUnit.HOURS.toMillis(DetailViewConfiguration.MESSAGE_EXPIRATION_WINDOW_HRS.toLong())

    @JvmStatic
    fun isMessageExpiring(expirationDate: Date?, currentTime: Long): Boolean {
        // True only when expiry is still in the future and at most one window away. For example,
        // an expiry one hour ahead counts whenever the window is at least one hour, and a past
        // expiry never counts.
        return expirationDate != null && expirationDate.time > currentTime && expirationDate.time - expirationWindowInMillis <= currentTime
    }

    @JvmStatic
    fun getExpirationTimeLeft(context: Context, date: Date, currentTime: Long): String {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        calendar.time = date
        val timeBuilder = StringBuilder()
        if (isMessageExpiring(date, currentTime)) {
            // The remainder is split into hours, minutes and seconds. For example, 5,430,000 ms
            // gives 1 h, 30 min and 30 s, and the seconds are not shown because hours or minutes
            // are.
            var diff = calendar.timeInMillis - currentTime
            val hours = TimeUnit.MILLISECONDS.toHours(diff)
            diff -= TimeUnit.HOURS.toMillis(hours)
            val min = TimeUnit.MILLISECONDS.toMinutes(diff)
            diff -= TimeUnit.MINUTES.toMillis(min)
            val sec = TimeUnit.MILLISECONDS.toSeconds(diff)
            diff -= TimeUnit.SECONDS.toMillis(sec)
            if (hours > 0 || min > 0) {
                if (hours > 0) {
                    timeBuilder.append(hours.toString() + context.resources.getString(R.string.h))
                }
                if (min > 0) {
                    if (hours > 0) {
                        timeBuilder.append(" $min${context.resources.getString(R.string.m)}")
                    } else {
                        timeBuilder.append(min.toString() + " " + context.resources.getString(R.string.min))
                    }
                }
            } else if (sec > 0) {
                timeBuilder.append(sec.toString() + " " + context.resources.getString(R.string.sec))
            } else if (diff > 0) {
                timeBuilder.append("1 sec")
            }
        }
        return timeBuilder.toString()
    }
}
