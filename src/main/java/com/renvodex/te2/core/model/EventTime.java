package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Times are parcelled as epoch milliseconds.
 */
public class EventTime implements Parcelable {
    private Date startTime;
    private Date endTime;
    private boolean allDay;

    public EventTime() {
    }

    /**
     * Always creates Date objects, so a null time that was written as 0 comes back as the epoch
     * instant rather than null.
     */
    protected EventTime(Parcel in) {
        startTime = new Date(in.readLong());
        endTime = new Date(in.readLong());
        allDay = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null time is written as 0, which cannot be told apart from a real time at the epoch.
        dest.writeLong(startTime != null ? startTime.getTime() : 0);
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
