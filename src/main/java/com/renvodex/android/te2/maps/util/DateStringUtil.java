/*
 * Turns a Date into a short label measured against a device Calendar. The label is "today" or
 * "tomorrow" from string resources, then either a weekday name (WEEKDAYS mode) or a locale "MMM
 * dd" form (LOCAL mode). getStringForDate calls isToday and isTomorrow first. Those helpers, like
 * the weekday branch, compare YEAR and DAY_OF_YEAR in the device calendar's time zone. isNextYear
 * and getNumberOfDaysInYear carry day-of-year differences across a single New Year boundary.
 * getLocalTime is separate: it formats a clock time and swaps English "a.m."/"p.m." suffixes for
 * caller-supplied text.
 */
package com.renvodex.android.te2.maps.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.renvodex.android.te2.maps.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Utility for formatting and translating Dates into "Today", "Tomorrow", "Mon", "Tue", etc, or the local format
 * of MMM dd if conditions are set accordingly
 */

public class DateStringUtil {

    /**
     * Year lengths added to a day-of-year difference when the date falls in the year after the
     * device's current year.
     */
    private static final int DAYS_IN_LEAP_YEAR = 366;
    private static final int DAYS_IN_NON_LEAP_YEAR = 365;

    DateStringUtil() {
    }


    /**
     * WEEKDAYS names the day for dates up to six days ahead. LOCAL always gives an abbreviated
     * month and day.
     */
    public enum Mode {
        WEEKDAYS, LOCAL
    }

    public static String getStringForDate(Context context, Calendar deviceCalendar, Date date, Mode mode) {
        // The date is read in the device calendar's zone, so its day-of-year is compared on the
        // same clock as the device's.
        final Calendar dateCal = Calendar.getInstance(deviceCalendar.getTimeZone());
        dateCal.setTime(date);

        if (isToday(deviceCalendar, date)) {
            return context.getString(R.string.today);
        } else if (isTomorrow(deviceCalendar, date)) {
            return context.getString(R.string.tomorrow);
        } else if (mode == Mode.WEEKDAYS) {
            // Example: the device is on 30 Dec 2023 (day 364) and the date is 2 Jan 2024 (day 2).
            // The difference starts at 2 - 364 = -362, and adding 365 for 2023 gives 3, so a
            // weekday name is returned.
            int diff = dateCal.get(Calendar.DAY_OF_YEAR) - deviceCalendar.get(Calendar.DAY_OF_YEAR);

            if (isNextYear(deviceCalendar, dateCal.get(Calendar.YEAR))) {
                diff += getNumberOfDaysInYear(deviceCalendar.get(Calendar.YEAR));
            }

            // A date earlier in the same year gives a negative diff, which also passes this test.
            if (diff <= 6) {
                switch (dateCal.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.SUNDAY:
                        return context.getString(R.string.sunday);
                    case Calendar.MONDAY:
                        return context.getString(R.string.monday);
                    case Calendar.TUESDAY:
                        return context.getString(R.string.tuesday);
                    case Calendar.WEDNESDAY:
                        return context.getString(R.string.wednesday);
                    case Calendar.THURSDAY:
                        return context.getString(R.string.thursday);
                    case Calendar.FRIDAY:
                        return context.getString(R.string.friday);
                    case Calendar.SATURDAY:
                        return context.getString(R.string.saturday);
                    // An unmatched day, and any diff above six, drop through to the device's
                    // default date format below.
                    default:
                        break;
                }
            }
        } else if (mode == Mode.LOCAL) {
            final Locale locale = Locale.getDefault();
            // Lets the locale choose the order and separators for abbreviated month plus two-digit
            // day.
            final String pattern = DateFormat.getBestDateTimePattern(locale, "MMM dd");
            final SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
            sdf.setTimeZone(dateCal.getTimeZone());
            return sdf.format(date);
        }
        // Fallback for WEEKDAYS dates more than six days out, and for a null mode. It uses the
        // short date format from the context's user settings.
        final java.text.DateFormat dateFormat = DateFormat.getDateFormat(context);
        dateFormat.setTimeZone(dateCal.getTimeZone());

        return dateFormat.format(date);
    }

    /**
     * True only when year and day-of-year both match in the device calendar's zone.
     */
    private static boolean isToday(Calendar deviceCalendar, Date date) {
        final Calendar dateCal = Calendar.getInstance(deviceCalendar.getTimeZone());
        dateCal.setTime(date);

        return deviceCalendar.get(Calendar.YEAR) == dateCal.get(Calendar.YEAR) &&
                deviceCalendar.get(Calendar.DAY_OF_YEAR) == dateCal.get(Calendar.DAY_OF_YEAR);
    }

    private static boolean isTomorrow(Calendar deviceCalendar, Date date) {
        final Calendar dateCal = Calendar.getInstance(deviceCalendar.getTimeZone());
        dateCal.setTime(date);
        final boolean isTomorrow;

        if (deviceCalendar.get(Calendar.YEAR) == dateCal.get(Calendar.YEAR)) {
            // Within one year, tomorrow means exactly one day-of-year later.
            isTomorrow = dateCal.get(Calendar.DAY_OF_YEAR) - deviceCalendar.get(Calendar.DAY_OF_YEAR) == 1;
        } else if (isNextYear(deviceCalendar, dateCal.get(Calendar.YEAR))) {
            // Across New Year, the device must be on the last day of its year and the date on day
            // 1. Example: 31 Dec 2024 is day 366 because 2024 is a leap year, so 1 Jan 2025 counts
            // as tomorrow.
            final int yesterdayDayOfYear = deviceCalendar.get(Calendar.DAY_OF_YEAR);
            final int todayDayOfYear = dateCal.get(Calendar.DAY_OF_YEAR);

            isTomorrow = yesterdayDayOfYear == getNumberOfDaysInYear(deviceCalendar.get(Calendar.YEAR)) && todayDayOfYear == 1;
        } else {
            isTomorrow = false;
        }
        return isTomorrow;
    }

    /**
     * True only for exactly one year ahead. Dates two or more years ahead, and earlier years, give
     * false.
     */
    private static boolean isNextYear(Calendar deviceCalendar, int dateYear) {
        final int deviceYear = deviceCalendar.get(Calendar.YEAR);
        return dateYear == deviceYear + 1;
    }

    /**
     * Applies GregorianCalendar's leap-year rule, so 2024 is a leap year and 1900 is not.
     */
    private static boolean isLeapYear(int dateYear) {
        return new GregorianCalendar().isLeapYear(dateYear);
    }

    private static int getNumberOfDaysInYear(int year) {
        return isLeapYear(year) ? DAYS_IN_LEAP_YEAR : DAYS_IN_NON_LEAP_YEAR;
    }

    /**
     * Formats the time as "h:mm a" in the given zone and the default locale. When the locale
     * language is English and the output ends in "a.m." or "p.m.", those four characters are
     * replaced by the am or pm argument. So "9:05 a.m." becomes "9:05 " + am. Other outputs, such
     * as "9:05 AM", are returned unchanged.
     */
    public static String getLocalTime(final TimeZone timeZone, final Date date, final String am, final String pm) {
        final SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.getDefault());
        sdf.setTimeZone(timeZone);
        String s = sdf.format(date);
        if (Locale.getDefault().getLanguage().equals("en")) {
            final String trimmed = s.substring(0, s.length() - 4);
            if (s.endsWith("a.m.")) {
                s = trimmed + am;
            } else if (s.endsWith("p.m.")) {
                s = trimmed + pm;
            }
        }
        return s;
    }
}
