/*
 * Builds display labels for dates relative to a given today, using today's time zone. It returns
 * "today" or "tomorrow" strings first. Otherwise WEEKDAYS mode gives a weekday name for dates up
 * to six days ahead, and LOCAL mode a short day-and-month string ordered by locale. Anything else
 * gets the system short date format. The year-boundary helpers serve both the weekday count and
 * the tomorrow check. getTimeFormatted turns a count of seconds into rounded hour and minute text.
 */
package com.renvodex.te2.core.util;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.renvodex.te2.core.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateStringUtil {

    static final int DAYS_IN_LEAP_YEAR = 366;
    static final int DAYS_IN_NON_LEAP_YEAR = 365;

    public enum Mode {
        WEEKDAYS, LOCAL
    }

    DateStringUtil() {
    }

    @NonNull
    public static String getStringForDate(@NonNull Context context, @NonNull Calendar today, @NonNull Date date, @NonNull Mode mode) {
        String description;
        // Built in today's zone so the day fields of both calendars are compared in the same zone.
        Calendar cal = Calendar.getInstance(today.getTimeZone());
        cal.setTime(date);
        boolean isToday = isToday(today, date);
        boolean isTomorrow = isTomorrow(today, date);
        if (isToday) {
            return context.getString(R.string.today);
        } else if (isTomorrow) {
            return context.getString(R.string.tomorrow);
        } else if (mode == Mode.WEEKDAYS) {
            // If today is day 364 and the date is day 2 of a following 365-day year, the count is
            // 2 - 364 + 365 = 3. Past dates give negative counts, which also pass the check below.
            int days = cal.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
            if (isNextYear(today, cal.get(Calendar.YEAR))) {
                days = days + getNumberOfDaysInYear(cal.get(Calendar.YEAR));
            }
            // Larger counts fall through to the system date format at the end.
            if (days <= 6) {
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
                switch (cal.get(Calendar.DAY_OF_WEEK)) {
                    case 1:
                        return context.getString(R.string.sunday);
                    case 2:
                        return context.getString(R.string.monday);
                    case 3:
                        return context.getString(R.string.tuesday);
                    case 4:
                        return context.getString(R.string.wednesday);
                    case 5:
                        return context.getString(R.string.thursday);
                    case 6:
                        return context.getString(R.string.friday);
                    case 7:
                        return context.getString(R.string.saturday);
                }
            }
        } else if (mode == Mode.LOCAL) {
            Locale currentLocale;
            // On API 24 and up the first locale in the list is used; older versions use the single
            // locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currentLocale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                currentLocale = context.getResources().getConfiguration().locale;
            }
            String pattern;
            // Only an exact en_US match gives month first, as in "Mar 05" versus "05 Mar".
            if (currentLocale.equals(Locale.US)) {
                pattern = "MMM dd";
            } else {
                pattern = "dd MMM";
            }
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, currentLocale);
            sdf.setTimeZone(cal.getTimeZone());
            return sdf.format(date);
        }

        // Reached only by WEEKDAYS dates more than six days ahead.
        DateFormat format = android.text.format.DateFormat.getDateFormat(context);
        format.setTimeZone(cal.getTimeZone());
        description = format.format(date);
        return description;
    }

    /**
     * True when year and day-of-year match in today's zone.
     */
    public static boolean isToday(@NonNull Calendar today, @NonNull Date date) {
        Calendar cal = Calendar.getInstance(today.getTimeZone());
        cal.setTime(date);
        int dateYear = cal.get(Calendar.YEAR);
        int currentYear = today.get(Calendar.YEAR);
        int dateDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
        int currentDayOfYear = today.get(Calendar.DAY_OF_YEAR);
        return dateYear == currentYear && dateDayOfYear == currentDayOfYear;
    }

    public static boolean isTomorrow(@NonNull Calendar today, @NonNull Date date) {
        Calendar cal = Calendar.getInstance(today.getTimeZone());
        cal.setTime(date);
        int dateYear = cal.get(Calendar.YEAR);
        int currentYear = today.get(Calendar.YEAR);
        if (dateYear == currentYear) {
            int dateDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
            int currentDayOfYear = today.get(Calendar.DAY_OF_YEAR);
            return (dateDayOfYear - currentDayOfYear == 1);
        } else if (isNextYear(today, cal.get(Calendar.YEAR))) {
            int currentDayOfYear = today.get(Calendar.DAY_OF_YEAR);
            int dateDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
            // Compared with the length of today's year, so December 31 is day 366 in a leap year.
            return currentDayOfYear == getNumberOfDaysInYear(today.get(Calendar.YEAR))
                    && dateDayOfYear == 1;
        }
        return false;
    }

    static boolean isNextYear(@NonNull Calendar date, int year) {
        return year == date.get(Calendar.YEAR) + 1;
    }

    private static boolean isLeapYear(int year) {
        // isLeapYear depends only on the year argument, so the calendar's current time does not
        // matter.
        GregorianCalendar cal = new GregorianCalendar();
        return cal.isLeapYear(year);
    }

    static int getNumberOfDaysInYear(int year) {
        return isLeapYear(year) ? DAYS_IN_LEAP_YEAR : DAYS_IN_NON_LEAP_YEAR;
    }

    /**
     * A null context gives null.
     */
    public static String getTimeFormatted(Context context, long secondTime) {
        if (context == null) {
            return null;
        } else if (secondTime == 0) {
            return 0 + " " + context.getString(R.string.min);
        }
        long minutes = getNumberOfMinutes(secondTime);
        // Below an hour, rounding can reach 60. For example, 3590 s gives 59 + 1 = 60 minutes and
        // shows as one hour.
        if (secondTime < 3600) {
            if (minutes == 60) {
                return 1 + context.getString(R.string.h);
            } else {
                return minutes + " " + context.getString(R.string.min);
            }

        }

        long hours = getNumberOfHours(secondTime);
        // For example, 7170 s gives 1 hour and a remainder of 3570 s, which is 59 + 1 = 60
        // minutes, so the result is 2 hours. 3600 s gives 0 minutes and shows as 1 hour.
        if (minutes == 60) {
            ++hours;
            return hours + context.getString(R.string.h);
        } else if (minutes == 0) {
            return hours + context.getString(R.string.h);
        }

        // For example, 5400 s gives 1 hour and 30 minutes.
        return hours + context.getString(R.string.h) + " " + minutes + context.getString(R.string.m);
    }

    static long getNumberOfHours(long secondTime) {
        return secondTime / 3600;
    }

    static long getNumberOfMinutes(long secondTime) {
        long minutes;
        // Anything under a minute rounds up to 1, for example 10 s. Otherwise the minutes within
        // the hour round to the nearest minute, with 30 s rounding up.
        if (secondTime < 60) {
            minutes = 1;
        } else {
            long modulo = secondTime % 3600;
            minutes = modulo / 60 + (modulo % 60 >= 30 ? 1 : 0);
        }
        return minutes;
    }
}
