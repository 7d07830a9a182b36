/*
 * Immutable pair of a category name and an integer resource id that can travel in an Android
 * Parcel. Both fields are final and have no setters, so a category changes only by building a new
 * one.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EventCategory implements Parcelable {
    private final String categoryName;
    private final int defaultResId;

    public EventCategory(String categoryName, int defaultResId) {
        this.categoryName = categoryName;
        this.defaultResId = defaultResId;
    }

    /**
     * Reads the name before the id, the same order writeToParcel uses; swapping either side alone
     * would misread the Parcel.
     */
    public EventCategory(Parcel in) {
        this.categoryName = in.readString();
        this.defaultResId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryName);
        dest.writeInt(defaultResId);
    }

    public static final Creator<EventCategory> CREATOR = new Creator<EventCategory>() {
        @Override
        public EventCategory createFromParcel(Parcel source) {
            return new EventCategory(source);
        }

        @Override
        public EventCategory[] newArray(int size) {
            return new EventCategory[size];
        }
    };

    public String getCategoryName() {
        return this.categoryName;
    }

    public int getDefaultResId() {
        return this.defaultResId;
    }

}
