/*
 * Adds a url to Link and carries it through a Parcel.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;

/**
 * An info entry that opens a web page.
 */
public class WebLink extends Link {
    private String url;

    public WebLink() {
    }

    protected WebLink(Parcel in) {
        // Reads the parent's fields first and the url last, the same order writeToParcel writes
        // them; changing the order on one side only would shift every field read back.
        super(in);
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
    }

    /**
     * Android looks up this static CREATOR to rebuild a WebLink from a Parcel.
     */
    public static final Creator<WebLink> CREATOR = new Creator<WebLink>() {
        @Override
        public WebLink createFromParcel(Parcel in) {
            return new WebLink(in);
        }

        @Override
        public WebLink[] newArray(int size) {
            return new WebLink[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
