/*
 * Describes one beacon that can be passed in a Parcel. writeToParcel and the Parcel constructor
 * must use the same field order: id, proximityUUID, major, minor, then outOfVenue as one byte. A
 * new field has to go at the same place in both.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An iBeacon of the venue: proximity UUID, major and minor.
 */
public class BeaconInfo implements Parcelable {
    private String id;
    private String proximityUUID;
    private int major;
    private int minor;

    public BeaconInfo() {
    }

    protected BeaconInfo(Parcel in) {
        id = in.readString();
        proximityUUID = in.readString();
        major = in.readInt();
        minor = in.readInt();
        // The boolean travels as a byte, 1 for true and 0 for false. Any nonzero byte reads back
        // as true.
        outOfVenue = in.readByte() != 0;
    }

    public static final Creator<BeaconInfo> CREATOR = new Creator<BeaconInfo>() {
        @Override
        public BeaconInfo createFromParcel(Parcel in) {
            return new BeaconInfo(in);
        }

        @Override
        public BeaconInfo[] newArray(int size) {
            return new BeaconInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(proximityUUID);
        dest.writeInt(major);
        dest.writeInt(minor);
        dest.writeByte((byte) (outOfVenue ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProximityUUID() {
        return proximityUUID;
    }

    public void setProximityUUID(String proximityUUID) {
        this.proximityUUID = proximityUUID;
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

    /** One key per beacon: uuid, major and minor together. */
    public String getUniqueId() {
        // The key is joined on each call. With a null proximityUUID, major 1 and minor 2, it gives
        // "null:1:2". Two beacons with the same three parts share a key even when their id
        // differs.
        return proximityUUID + ":" + major + ":" + minor;
    }

    /** True for a beacon that stands outside the venue, whose sighting is no venue entry. */
    private boolean outOfVenue;

    public boolean isOutOfVenue() {
        return outOfVenue;
    }

    public void setOutOfVenue(boolean outOfVenue) {
        this.outOfVenue = outOfVenue;
    }
}
