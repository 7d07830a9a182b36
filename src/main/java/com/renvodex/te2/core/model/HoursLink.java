/*
 * A Link subtype that adds no fields, so its Parcel form is exactly Link's. Its own CREATOR makes
 * parcelled objects come back as HoursLink rather than plain Link.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;

/**
 * The info entry of the venue's opening hours.
 */
public class HoursLink extends Link {

    public HoursLink() {
    }

    protected HoursLink(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<HoursLink> CREATOR = new Creator<HoursLink>() {
        @Override
        public HoursLink createFromParcel(Parcel in) {
            return new HoursLink(in);
        }

        @Override
        public HoursLink[] newArray(int size) {
            return new HoursLink[size];
        }
    };
}
