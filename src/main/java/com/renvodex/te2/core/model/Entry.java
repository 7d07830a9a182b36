/*
 * Holds one showing's start and end dates and a full-day flag, and carries them across an Android
 * Parcel. writeToParcel writes start, end and the flag in that order. The Parcel constructor,
 * reached through CREATOR, reads them back in the same order, and Event rebuilds its schedule's
 * entries this way.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * One showing of an event: when it starts and ends.
 */
public class Entry implements Parcelable {
    private Date start;
    private Date end;
    private boolean isFullDay;

    public Entry() {
    }

    protected Entry(Parcel in) {
        long s = in.readLong();
        long e = in.readLong();
        // Long.MIN_VALUE marks a missing date, so it maps back to null instead of becoming a Date.
        start = s == Long.MIN_VALUE ? null : new Date(s);
        end = e == Long.MIN_VALUE ? null : new Date(e);
        isFullDay = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong cannot carry null, so a null date is sent as Long.MIN_VALUE for the
        // constructor to undo.
        dest.writeLong(start == null ? Long.MIN_VALUE : start.getTime());
        dest.writeLong(end == null ? Long.MIN_VALUE : end.getTime());
        dest.writeByte((byte) (isFullDay ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Entry> CREATOR = new Creator<Entry>() {
        @Override
        public Entry createFromParcel(Parcel in) {
            return new Entry(in);
        }

        @Override
        public Entry[] newArray(int size) {
            return new Entry[size];
        }
    };

    public boolean isFullDay() {
        return isFullDay;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }
}
