/*
 * Holds the label and URL of a point of interest's outside page and carries them across a Parcel.
 * writeToParcel writes label then url. The Parcel constructor that CREATOR calls reads them in
 * that same order, so a new field must go at the same place in both.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A link from a point of interest to an outside page.
 */
public class ExternalLink implements Parcelable {
    private String label;
    private String url;

    public ExternalLink() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    protected ExternalLink(Parcel in) {
        // readString returns null where null was written, so unset fields come back unset.
        label = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExternalLink> CREATOR = new Creator<ExternalLink>() {
        @Override
        public ExternalLink createFromParcel(Parcel in) {
            return new ExternalLink(in);
        }

        @Override
        public ExternalLink[] newArray(int size) {
            return new ExternalLink[size];
        }
    };
}
