package com.renvodex.android.te2.events.util;

import android.content.Context;
import android.os.Build;
import android.text.format.DateFormat;

import androidx.annotation.VisibleForTesting;

import com.renvodex.android.te2.events.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Utility class to derive display strings for timezone-relative date-times
 */
@SuppressWarnings("WeakerAccess")
public class DateStringUtil {
    /**
     * Both modes return "Today"/"Tomorrow" where applicable.
     * Local mode then returns an abbreviated month and day string.
     * Weekdays mode then returns day-of-week names for dates within the next week before falling back to the
     * locale's date format.
     */
    public enum Mode {
        WEEKDAYS, LOCAL,
    }

    DateStringUtil() {}

    /**
     * Derives a weekdays-esque string for the date in the supplied timezone, if applicable, relative to the supplied
     * current time, otherwise derives "Aug 21" date string in the locale's sdf date format.
     *
     * @param context     Context for accessing string resources
     * @param timeZone    Timezone to use when converting dates-times
     * @param currentTime Represents the current date and time from the perspective of the timezone
     * @param date        Date and time to derive string for
     * @return readable representation of provided date-time
     */
    public static String getStringForDate(Context context, TimeZone timeZone, Calendar currentTime, Date date, Mode mode) {
        // Mutates the caller's Calendar so its fields read in timeZone; the caller sees this
        // change after return.
        currentTime.setTimeZone(timeZone);
        Calendar dateCalendar = Calendar.getInstance(timeZone);
        dateCalendar.setTime(date);

        // Today and tomorrow are checked first, so WEEKDAYS only names days two to six days ahead.
        if (isToday(currentTime, date)) {
            return context.getString(R.string.today);
        } else if (isTomorrow(currentTime, date)) {
            return context.getString(R.string.tomorrow);
        }

        if (mode == Mode.WEEKDAYS) {
            // Day-of-year difference; across a year end the current year's length is added, e.g.
            // Dec 30 (364) to Jan 2 (2) in a non-leap year gives 2 - 364 + 365 = 3.
            int numDaysUntilDate = dateCalendar.get(Calendar.DAY_OF_YEAR) - currentTime.get(Calendar.DAY_OF_YEAR);
            if (isNextYear(currentTime, dateCalendar.get(Calendar.YEAR))) {
                numDaysUntilDate += getNumberOfDaysInYear(currentTime.get(Calendar.YEAR));
            }

            // Only dates in this or the next calendar year and zero to six days ahead get a weekday
            // name.
            boolean sameOrNextYear = dateCalendar.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR)
                    || isNextYear(currentTime, dateCalendar.get(Calendar.YEAR));
            if (sameOrNextYear && numDaysUntilDate >= 0 && numDaysUntilDate <= 6) {
                switch (dateCalendar.get(Calendar.DAY_OF_WEEK)) {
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
                }
            }
        } else if (mode == Mode.LOCAL) {
            Locale currentLocale;
            // getLocales() exists from API 24; older versions only expose the single deprecated
            // locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currentLocale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                currentLocale = context.getResources().getConfiguration().locale;
            }

            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", currentLocale);
            sdf.setTimeZone(timeZone);
            return sdf.format(date);
        }

        // Reached for WEEKDAYS dates in the past or seven or more days away, and for a null mode.
        return DateFormat.getDateFormat(context).format(date);
    }

    @VisibleForTesting
    static boolean isToday(Calendar currentDate, Date desiredDate) {
        // Compares using currentDate's time zone, so the caller must set that zone first.
        Calendar desiredCalendar = Calendar.getInstance(currentDate.getTimeZone());
        desiredCalendar.setTime(desiredDate);

        final int CURRENT_YEAR = currentDate.get(Calendar.YEAR);
        final int DESIRED_YEAR = desiredCalendar.get(Calendar.YEAR);
        final int CURRENT_DAY_OF_YEAR = currentDate.get(Calendar.DAY_OF_YEAR);
        final int DESIRED_DAY_OF_YEAR = desiredCalendar.get(Calendar.DAY_OF_YEAR);

        return CURRENT_YEAR == DESIRED_YEAR && CURRENT_DAY_OF_YEAR == DESIRED_DAY_OF_YEAR;
    }

    /**
     * Determines whether the desired date is tomorrow from the current date
     *
     * @param currentTime Current date from perspective of timezone
     * @param date        Desired date
     * @return True if date is tomorrow from current date, false otherwise
     */
    public static boolean isTomorrow(Calendar currentTime, Date date) {
        Calendar dateCalendar = Calendar.getInstance(currentTime.getTimeZone());
        dateCalendar.setTime(date);

        if (currentTime.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)) {
            // date is same year as current
            int numDaysUntilDate = dateCalendar.get(Calendar.DAY_OF_YEAR) - currentTime.get(Calendar.DAY_OF_YEAR);

            if (numDaysUntilDate == 1) {
                return true;
            }
        } else if (isNextYear(currentTime, dateCalendar.get(Calendar.YEAR))) {
            // date is following year
            int currentDayOfYear = currentTime.get(Calendar.DAY_OF_YEAR);
            int desiredDayOfYear = dateCalendar.get(Calendar.DAY_OF_YEAR);

            // Across a year boundary, tomorrow only when today is the last day of the year and the
            // date is day 1.
            if (currentDayOfYear == getNumberOfDaysInYear(currentTime.get(Calendar.YEAR))
                    && desiredDayOfYear == 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * Determines whether the desired year is the calendar year following the current date's year.
     *
     * @param currentTime Current date from perspective of timezone
     * @param desiredYear Desired year
     * @return True if the year is the next calendar year from current date.
     */
    @VisibleForTesting
    static boolean isNextYear(Calendar currentTime, int desiredYear) {
        return desiredYear == currentTime.get(Calendar.YEAR) + 1;
    }

    private static boolean isLeapYear(int year) {
        // isLeapYear only uses year, so the calendar's current time is irrelevant.
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        return gregorianCalendar.isLeapYear(year);
    }

    @VisibleForTesting
    static final int DAYS_IN_NON_LEAP_YEAR = 365;
    @VisibleForTesting
    static final int DAYS_IN_LEAP_YEAR = 366;

    /**
     * Given a year, returns number of days in that year
     *
     * @param year Given year
     * @return Number of days in the given year.
     */
    @VisibleForTesting
    static int getNumberOfDaysInYear(int year) {
        return isLeapYear(year)
                ? DAYS_IN_LEAP_YEAR
                : DAYS_IN_NON_LEAP_YEAR;
    }

    /**
     * Given a period of time, in seconds, to derive a formatted String for displaying
     * that period time.
     *
     * @param context Context, used to access the string resources
     * @param seconds Period of time in seconds
     * @return Formatted String
     */
    public static String getTimeFormatted(Context context, long seconds) {
        // A null context yields null rather than a string.
        if (context==null) {
            return null;
        }
        if (seconds == 0L) {
            return "0 " + context.getString(R.string.min);
        }
        final long minutes = getNumberOfMinutes(seconds);
        // Under an hour; minutes is rounded, so 59m30s or more rounds to 60 and shows as 1h.
        if (seconds < 3600) {
            // Handle minutes.
            if (minutes == 60) {
                return "1" + context.getString(R.string.h);
            } else {
                return minutes + " " + context.getString(R.string.min);
            }
        } else {
            // Handle hours.
            final long hours = getNumberOfHours(seconds);
            // Rounding can reach 60, carrying into the hour: 7170s is 1h 59m30s, giving 2h.
            if (minutes == 60) {
                return (hours+1L) + context.getString(R.string.h);
            } else if (minutes == 0L) {
                return hours + context.getString(R.string.h);
            } else {
                return hours + context.getString(R.string.h) + " " + minutes + context.getString(R.string.m);
            }
        }
    }

    /**
     * Given a period of time, in seconds, return the number of hours given that time.
     *
     * @param seconds Period of time in seconds
     * @return Number of hours
     */
    @VisibleForTesting
    static long getNumberOfHours(long seconds) {
        return seconds / 3600;
    }

    /**
     * Given a period of time, in seconds, return the minute portion of that time, rounded to the
     * nearest minute (so it may be 60). Periods shorter than a minute return 1.
     *
     * @param seconds Period of time in seconds
     * @return Number of minutes
     */
    @VisibleForTesting
    static long getNumberOfMinutes(long seconds) {
        // Any non-zero period under a minute shows as one minute, also for negative input.
        if (seconds < 60) {
            return 1L;
        }
        // Only the remainder after whole hours counts, e.g. 3690s leaves 90s, giving 1 minute plus
        // 30s rounded up to 2.
        long possibleMinutes = seconds % 3600;
        long minutes = possibleMinutes / 60;
        long seconds60 = possibleMinutes % 60;
        if (seconds60 < 30) {
            return minutes;
        } else {
            return minutes + 1;
        }
    }

    /**
     * Converts date-time into local timezone string using legacy string formatting
     *
     * @param context     Context for accessing string resources
     * @param timeZone    Timezone to use when converting dates-times
     * @param date        Date and time to display
     * @return AM/PM formatted time string in the given timezone
     */
    @Deprecated
    public static String getLocalDateTime(Context context, TimeZone timeZone, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
        sdf.setTimeZone(timeZone);
        String localTimeStr = sdf.format(date);

        String pmStr = context.getString(R.string.pm);
        String amStr = context.getString(R.string.am);

        //localized already, but abbreviations do not adhere to style guide
        if (Locale.getDefault().getLanguage().equals("en")) {
            if (localTimeStr.endsWith("a.m.")) {
                // Removes exactly the four characters of the suffix and appends the replacement.
                localTimeStr = localTimeStr.substring(0, localTimeStr.length() - 4) + amStr;
            } else if (localTimeStr.endsWith("p.m.")) {
                localTimeStr = localTimeStr.substring(0, localTimeStr.length() - 4) + pmStr;
            }
        }

        return localTimeStr;
    }

    /**
     * Same as getLocalDateTime but the caller supplies the AM and PM replacement strings, so no
     * Context is needed.
     */
    public static String getLocalTime(TimeZone timeZone, Date date, String AM, String PM) {
        // No locale passed, so the default locale decides the AM/PM text that the suffix check
        // below relies on.
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
        sdf.setTimeZone(timeZone);
        String localTimeStr = sdf.format(date);

        //localized already, but abbreviations do not adhere to style guide
        if (Locale.getDefault().getLanguage().equals("en")) {
            if (localTimeStr.endsWith("a.m.")) {
                localTimeStr = localTimeStr.substring(0, localTimeStr.length() - 4) + AM;
            } else if (localTimeStr.endsWith("p.m.")) {
                localTimeStr = localTimeStr.substring(0, localTimeStr.length() - 4) + PM;
            }
        }

        return localTimeStr;
    }
}
