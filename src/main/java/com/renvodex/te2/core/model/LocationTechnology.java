/*
 * Parcelable description of one location source: a technology type, a uuid, major and minor
 * numbers and a proximity threshold. Both enums travel as constant names, so writing requires type
 * and threshold to be non-null, and reading back fails with IllegalArgumentException on a name
 * that neither enum defines. Its only constructor is the protected Parcel one.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The technology types used to determine app location
 */
public class LocationTechnology implements Parcelable {
    private LocationTechnologyType type;

    private String uuid;

    private int major;

    private int minor;

    private LocationTechnologyThreshold threshold;

    /**
     * Reads in the order type, uuid, major, minor, threshold, the same order writeToParcel
     * follows; changing one side alone shifts every later field.
     */
    protected LocationTechnology(Parcel in) {
        type = LocationTechnologyType.valueOf(in.readString());
        uuid = in.readString();
        major = in.readInt();
        minor = in.readInt();
        threshold = LocationTechnologyThreshold.valueOf(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type.name() and threshold.name() below are called without a null check, so both must be
        // set first.
        dest.writeString(type.name());
        dest.writeString(uuid);
        dest.writeInt(major);
        dest.writeInt(minor);
        dest.writeString(threshold.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocationTechnology> CREATOR = new Creator<LocationTechnology>() {
        @Override
        public LocationTechnology createFromParcel(Parcel in) {
            return new LocationTechnology(in);
        }

        @Override
        public LocationTechnology[] newArray(int size) {
            return new LocationTechnology[size];
        }
    };

    public LocationTechnologyType getType() {
        return type;
    }

    public void setType(LocationTechnologyType type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public LocationTechnologyThreshold getThreshold() {
        return threshold;
    }

    public void setThreshold(LocationTechnologyThreshold threshold) {
        this.threshold = threshold;
    }
}
