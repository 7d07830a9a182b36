/*
 * Holds a time of day only (hour, minute, second and millisecond), taken from a Date through a
 * Calendar in the default time zone, with the date part dropped. Comparisons place both times on
 * the current date in the same Calendar and compare the results, so ordering runs from midnight to
 * midnight. equals uses compareTo, and hashCode mixes the same four fields. Instances can travel
 * through a Parcel as four ints.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class Time implements Comparable<Time>, Parcelable {

    private int hours;
    private int minutes;
    private int seconds;
    private int milliSeconds;

    /**
     * Fields are read in the default time zone, so 1000 ms after the epoch gives 00:00:01.000 only
     * where that zone has a zero offset.
     */
    public Time(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        hours = calendar.get(Calendar.HOUR_OF_DAY);
        minutes = calendar.get(Calendar.MINUTE);
        seconds = calendar.get(Calendar.SECOND);
        milliSeconds = calendar.get(Calendar.MILLISECOND);
    }

    /**
     * The formatter parses with its own zone, but the fields are then extracted in the default
     * zone. The same string can give different hours if those two zones differ.
     */
    public Time(String time, DateFormat formatter) throws ParseException {
        this(formatter.parse(time));
    }

    public Time(long timeInMillis) {
        this(new Date(timeInMillis));
    }

    protected Time(Parcel in) {
        hours = in.readInt();
        minutes = in.readInt();
        seconds = in.readInt();
        milliSeconds = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hours);
        dest.writeInt(minutes);
        dest.writeInt(seconds);
        dest.writeInt(milliSeconds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Time> CREATOR = new Creator<Time>() {
        @Override
        public Time createFromParcel(Parcel in) {
            return new Time(in);
        }

        @Override
        public Time[] newArray(int size) {
            return new Time[size];
        }
    };

    @Override
    public int compareTo(Time another) {
        Calendar now = Calendar.getInstance();
        Calendar calendar;
        // The clone keeps the same date and zone, so only the time fields set below differ. For
        // example, 23:30 compared with 00:15 on the same day returns a positive result.
        calendar = (Calendar) now.clone();
        setTimeOnCalendar(now, this);
        setTimeOnCalendar(calendar, another);
        return now.compareTo(calendar);
    }

    public boolean after(Time time) {
        return compareTo(time) > 0;
    }

    public boolean before(Time time) {
        return compareTo(time) < 0;
    }

    @Override
    public boolean equals(Object other) {
        // Two Times are equal when they land on the same instant today, which happens when all
        // four fields match.
        return (other instanceof Time) && compareTo((Time) other) == 0;
    }

    @Override
    public int hashCode() {
        int result = hours;
        result = 31 * result + minutes;
        result = 31 * result + seconds;
        result = 31 * result + milliSeconds;
        return result;
    }

    /**
     * Simple utility method to set a calender time to an instance of {@link Time}
     *
     * @param calender calendar to update
     * @param time     time to set
     */
    public static void setTimeOnCalendar(Calendar calender, Time time) {
        // Only the time-of-day fields change, so the calendar keeps its current year, month and
        // day.
        calender.set(Calendar.HOUR_OF_DAY, time.hours);
        calender.set(Calendar.MINUTE, time.minutes);
        calender.set(Calendar.SECOND, time.seconds);
        calender.set(Calendar.MILLISECOND, time.milliSeconds);
    }

}
