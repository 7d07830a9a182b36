/*
 * Shared date helpers: static US-locale SimpleDateFormat instances for day, 24-hour time, 12-hour
 * time, hour and minute patterns; weekday name constants; today shifted by a day offset; and
 * Joda-based day differences and a booking range check.
 */
package com.renvodex.te2.core.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * Class to handle commonly used properties.
 */
public class DateUtil {

    /**
     * Override.checkIsDate parses override dates with this format. Locale.US keeps the digits
     * fixed whatever the device locale.
     */
    public final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public final static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    public final static SimpleDateFormat ampmFormat = new SimpleDateFormat("hh:mm a", Locale.US);
    public final static SimpleDateFormat hourFormat = new SimpleDateFormat("HH", Locale.US);
    public final static SimpleDateFormat minuteFormat = new SimpleDateFormat("mm", Locale.US);

    public static final String SUNDAY = "Sunday";
    public static final String MONDAY = "Monday";
    public static final String TUESDAY = "Tuesday";
    public static final String WEDNESDAY = "Wednesday";
    public static final String THURSDAY = "Thursday";
    public static final String FRIDAY = "Friday";
    public static final String SATURDAY = "Saturday";

    public static Date getTodayPlusDays(int days) {
        // Keeps the current time of day; negative values move backward.
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DATE, days);
        return now.getTime();
    }

    public static int getDaysDiff(DateTime availAbility, DateTime calDay) {
        // Counts whole days, positive when calDay is later. For example, Monday 10:00 to Wednesday
        // 09:00 gives 1.
        return Days.daysBetween(availAbility, calDay).getDays();
    }

    public static boolean isWithinRange(DateTime minBookingStartDate, DateTime maxBookingStartDate, DateTime bookingStartDate) {
        boolean isValid = false;
        // The lower bound compares local dates only, so any time on the minimum date passes.
        if (bookingStartDate.toLocalDate().compareTo(minBookingStartDate.toLocalDate()) >=0
                && bookingStartDate.toLocalDate().compareTo(maxBookingStartDate.toLocalDate()) <= 0) { //Check if it's on minBookingStartDate or after
            // On the maximum date, the start time must not be later than the maximum's time. With
            // the maximum at 12:00, a start at 15:00 that day fails.
            if (!bookingStartDate.isAfter(maxBookingStartDate)) {
                isValid = true;
            }
        }
        return isValid;
    }
}
