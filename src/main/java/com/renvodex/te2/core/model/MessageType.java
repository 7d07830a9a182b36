/*
 * Six message kinds that pass through an Android Parcel as their constant names.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The types of a message
 */
public enum MessageType implements Parcelable {INFO, COUPON, POI, EVENT, PRODUCT, RECOMMENDATION;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    public static final Parcelable.Creator<MessageType> CREATOR = new Creator<MessageType>() {
        @Override
        public MessageType createFromParcel(Parcel source) {
            // valueOf rebuilds the constant from the written name, so a name outside the six
            // constants throws IllegalArgumentException.
            return valueOf(source.readString());
        }

        @Override
        public MessageType[] newArray(int size) {
            return new MessageType[size];
        }
    };
}
