/*
 * Gson-serialized beacon payload built from a split beacon id: the first segment becomes the
 * proximity UUID, and the second and third become the major and minor numbers.
 */
package com.renvodex.te2.core.api.device.payload;

import com.google.gson.annotations.SerializedName;

/**
 * A beacon payload built from the segments of a beacon id.
 */
public class BeaconPayload {
    @SerializedName("proximityUUID")
    protected String proximityUUID;

    @SerializedName("major")
    protected int major;

    @SerializedName("minor")
    protected int minor;

    public BeaconPayload(final String[] beaconIdSegments) {
        this.proximityUUID = beaconIdSegments[0];
        // Fewer than three segments throws ArrayIndexOutOfBoundsException, and a non-numeric major
        // or minor throws NumberFormatException.
        this.major = Integer.valueOf(beaconIdSegments[1]);
        this.minor = Integer.valueOf(beaconIdSegments[2]);
    }
}
