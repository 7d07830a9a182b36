/*
 * Three action placements, FAB, TOP and BOTTOM, that pass through a Parcel as their constant
 * names.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum EventActionType implements Parcelable {FAB, TOP,  BOTTOM;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    public static final Parcelable.Creator<EventActionType> CREATOR = new Creator<EventActionType>() {
        @Override
        public EventActionType createFromParcel(Parcel source) {
            // Reading back uses valueOf, so a written name that no constant matches throws
            // IllegalArgumentException.
            return valueOf(source.readString());
        }

        @Override
        public EventActionType[] newArray(int size) {
            return new EventActionType[size];
        }
    };
}
