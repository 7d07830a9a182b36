package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * When a product can be ordered. ProductSelection only keeps and parcels it; nothing reads its parts.
 */
public class CommerceSchedule implements Parcelable {

    public CommerceSchedule() {
    }

    protected CommerceSchedule(Parcel in) {
    }

    public static final Creator<CommerceSchedule> CREATOR = new Creator<CommerceSchedule>() {
        @Override
        public CommerceSchedule createFromParcel(Parcel in) {
            return new CommerceSchedule(in);
        }

        @Override
        public CommerceSchedule[] newArray(int size) {
            return new CommerceSchedule[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
