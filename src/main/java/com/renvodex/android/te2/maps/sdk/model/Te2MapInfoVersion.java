/*
 * Immutable record of one published map version. It holds an active flag, a description, a
 * publication value kept as a plain string and not parsed, and an integer version number. All of
 * these are set only in the constructor.
 */
package com.renvodex.android.te2.maps.sdk.model;

public class Te2MapInfoVersion {

    private final boolean active;
    private final String description;
    private final String published;
    private final int version;

    public Te2MapInfoVersion(final boolean active,
                             final String description,
                             final String published,
                             final int version) {
        this.active = active;
        this.description = description;
        this.published = published;
        this.version = version;
    }

    public boolean isActive() {
        return active;
    }

    public String getPublished() {
        return published;
    }

    public int getVersion() {
        return version;
    }
}
