/*
 * Renders a duration in seconds as rounded minutes, whole hours, or hours plus minutes, with units
 * taken from string resources. A null context gives null.
 */
package com.renvodex.android.te2.maps.util;

import android.content.Context;

import com.renvodex.android.te2.maps.R;

public class TimeFormatUtils {

    public static String getTimeFormatted(final Context context, final long seconds) {
        if (context == null) {
            return null;
        }
        // Zero is checked first, so it gives "0 min" instead of the 1-minute minimum.
        if (seconds == 0) {
            return 0 + " " + context.getString(R.string.min);
        }

        final long numberOfMinutes = getNumberOfMinutes(seconds);
        if (seconds < 3600) {
            // Rounding can reach 60. Example: 3599 s is 59 min with 59 s left over, which rounds
            // to 60, so the result is "1h".
            if (numberOfMinutes == 60) {
                return 1 + context.getString(R.string.h);
            } else {
                return numberOfMinutes + " " + context.getString(R.string.min);
            }
        }

        final long numberOfHours = getNumberOfHours(seconds);
        // Example: 7170 s is 1 h plus 3570 s, and 3570 s rounds up to 60 min, so the result is
        // "2h".
        if (numberOfMinutes == 60) {
            return (numberOfHours + 1) + context.getString(R.string.h);
        } else {
            if (numberOfMinutes == 0) {
                return numberOfHours + context.getString(R.string.h);
            } else {
                return numberOfHours + context.getString(R.string.h) + " " + numberOfMinutes + context.getString(R.string.m);
            }
        }
    }

    static long getNumberOfHours(final long seconds) {
        return seconds / 3600;
    }

    /**
     * Anything under 60 s counts as one minute. Otherwise the seconds past the hour are turned
     * into minutes, rounding half up, so 5400 s gives 30.
     */
    static long getNumberOfMinutes(final long seconds) {
        long minutes = 0;
        if (seconds < 60) {
            minutes = 1;
        } else {
            final long modulo = seconds % 3600;
            minutes = modulo / 60;
            final long modSeconds = modulo % 60;
            if (modSeconds >= 30) {
                minutes++;
            }
        }
        return minutes;
    }

}
