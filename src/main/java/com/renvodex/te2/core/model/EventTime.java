/*
 * Holds a start time, an end time and an all-day flag for an event, made Parcelable with explicit
 * null handling for the two dates. Each date is written as a presence byte plus a long, and
 * readDate consumes that pair in the same order, so the all-day byte that follows lands in the
 * right place.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class EventTime implements Parcelable {
    private Date startTime;
    private Date endTime;
    private boolean allDay;

    /**
     * Leaves both times null and allDay false until the setters run.
     */
    public EventTime() {
    }

    /**
     * Creates Date objects only for times that were present when written, so a null time comes
     * back as null.
     */
    protected EventTime(Parcel in) {
        startTime = readDate(in);
        endTime = readDate(in);
        allDay = in.readByte() != 0;
    }

    /**
     * Reads the long even when the flag says absent, because writeToParcel always writes one; a
     * null start is written as 0 then 0 and reads back as null.
     */
    private static Date readDate(Parcel in) {
        boolean present = in.readByte() != 0;
        long time = in.readLong();
        return present ? new Date(time) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each time is preceded by a presence flag; a null time is written as 0 with the flag unset.
        dest.writeByte((byte) (startTime != null ? 1 : 0));
        dest.writeLong(startTime != null ? startTime.getTime() : 0);
        dest.writeByte((byte) (endTime != null ? 1 : 0));
        dest.writeLong(endTime != null ? endTime.getTime() : 0);
        dest.writeByte((byte) (allDay ? 1 : 0));
    }

    public static final Creator<EventTime> CREATOR = new Creator<EventTime>() {
        @Override
        public EventTime createFromParcel(Parcel in) {
            return new EventTime(in);
        }

        @Override
        public EventTime[] newArray(int size) {
            return new EventTime[size];
        }
    };

    /**
     * Returns the stored Date object itself, so changes to it affect this instance.
     */
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }
}
