/*
 * Selectable filter with a description, a type key, a drawable id and a selected flag, passable
 * through an Android Parcel. Its identity rests on filterType alone: equals and hashCode ignore
 * the other three fields, so filters that differ only in selection or description count as the
 * same.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EventFilter implements Parcelable {
    private String filterDescription;
    private String filterType;
    private int filterDrawable;
    /**
     * Not a constructor argument, so a new filter starts unselected; only the Parcel constructor
     * and setSelected change it.
     */
    private boolean selected;

    public EventFilter(String filterDescription, String filterType, int filterDrawable) {
        this.filterDescription = filterDescription;
        this.filterType = filterType;
        this.filterDrawable = filterDrawable;
    }

    protected EventFilter(Parcel in) {
        filterDescription = in.readString();
        filterType = in.readString();
        filterDrawable = in.readInt();
        // Selection is stored as one byte, 1 for selected and 0 otherwise, and any nonzero byte
        // reads back as true.
        selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filterDescription);
        dest.writeString(filterType);
        dest.writeInt(filterDrawable);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Creator<EventFilter> CREATOR = new Creator<EventFilter>() {
        @Override
        public EventFilter createFromParcel(Parcel in) {
            return new EventFilter(in);
        }

        @Override
        public EventFilter[] newArray(int size) {
            return new EventFilter[size];
        }
    };

    public String getFilterDescription() {
        return filterDescription;
    }

    public void setFilterDescription(String filterDescription) {
        this.filterDescription = filterDescription;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public int getFilterDrawable() {
        return filterDrawable;
    }

    public void setFilterDrawable(int filterDrawable) {
        this.filterDrawable = filterDrawable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        // Example: two filters of type "date", one selected and one not, are equal; the argument's
        // filterType must be non-null or the call throws NullPointerException.
        return o instanceof EventFilter && ((EventFilter) o).getFilterType().equals(this.filterType);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only filterType, which must be non-null here.
        return this.filterType.hashCode();
    }
}
