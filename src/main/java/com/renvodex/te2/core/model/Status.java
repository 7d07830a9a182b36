/*
 * Holds one status snapshot, with ids, a label, open and shows-remaining flags, update timestamps
 * kept as strings, and a wait time with its expiry value. It travels through a Parcel with a fixed
 * field order shared by writeToParcel and the Parcel constructor. Booleans travel as ints because
 * this class writes them with writeInt.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Status Container
 */
public class Status implements Parcelable {

    private String poiId;
    private String externalKey;
    private String label;
    private boolean isOpen;
    private boolean hasShowsRemaining;
    private String lastUpdateTime;
    /**
     * Starts at -1 when built with the no-argument constructor; after a Parcel round trip it holds
     * whatever int was written.
     */
    private Integer waitTime = -1;
    private int waitTimeExpireValue;
    private String lastChanged;

    public Status() {
    }

    protected Status(Parcel in) {
        poiId = in.readString();
        externalKey = in.readString();
        label = in.readString();
        // Booleans are stored as 1 or 0, and any non-zero int reads back as true.
        isOpen = in.readInt() != 0;
        hasShowsRemaining = in.readInt() != 0;
        lastUpdateTime = in.readString();
        // This overwrites the -1 default with the parcelled value, so a wait time of 0 stays 0
        // after the round trip.
        waitTime = in.readInt();
        waitTimeExpireValue = in.readInt();
        lastChanged = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeString(externalKey);
        dest.writeString(label);
        dest.writeInt(isOpen ? 1 : 0);
        dest.writeInt(hasShowsRemaining ? 1 : 0);
        dest.writeString(lastUpdateTime);
        // Unboxes the Integer field, and the constructor reads it back as a plain int in this
        // position.
        dest.writeInt(waitTime);
        dest.writeInt(waitTimeExpireValue);
        dest.writeString(lastChanged);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public String getExternalKey() {
        return externalKey;
    }

    public void setExternalKey(String externalKey) {
        this.externalKey = externalKey;
    }

    public boolean isHasShowsRemaining() {
        return hasShowsRemaining;
    }

    public void setHasShowsRemaining(boolean hasShowsRemaining) {
        this.hasShowsRemaining = hasShowsRemaining;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLastChanged() {
        return lastChanged;
    }

    public void setLastChanged(String lastChanged) {
        this.lastChanged = lastChanged;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    /**
     * Unboxes the Integer field, so a -1 set by the default comes back to callers as -1.
     */
    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public int getWaitTimeExpireValue() {
        return waitTimeExpireValue;
    }

    public void setWaitTimeExpireValue(int waitTimeExpireValue) {
        this.waitTimeExpireValue = waitTimeExpireValue;
    }
}
