/*
 * Two display types, ALERT and BAG, made Parcelable by writing the constant's name and reading it
 * back with valueOf.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum DisplayType implements Parcelable {ALERT, BAG;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    public static final Parcelable.Creator<DisplayType> CREATOR = new Creator<DisplayType>() {
        @Override
        public DisplayType createFromParcel(Parcel source) {
            // A name that matches neither ALERT nor BAG makes valueOf throw
            // IllegalArgumentException.
            return valueOf(source.readString());
        }

        @Override
        public DisplayType[] newArray(int size) {
            return new DisplayType[size];
        }
    };
}
