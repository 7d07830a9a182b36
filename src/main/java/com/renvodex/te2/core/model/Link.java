/*
 * Base type for info-page entries, holding an id, name and description that are carried across a
 * Parcel in that order. Subclasses such as HoursLink chain to the protected Parcel constructor and
 * to writeToParcel. Any field a subclass adds must come after these three on both sides.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of the venue's info pages; its kind (page, web page, e-mail, hours) is its subclass.
 */
public class Link implements Parcelable {

    private String id;
    private String name;
    private String description;

    public Link() {
    }

    protected Link(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a plain Link only, so each subclass needs its own CREATOR, as HoursLink has, or it
     * comes back as Link.
     */
    public static final Creator<Link> CREATOR = new Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel in) {
            return new Link(in);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
