/*
 * Immutable record tying a map identifier to its Image and an integer version number. All three
 * values are fixed at construction and only read afterwards.
 */
package com.renvodex.android.te2.maps.sdk.model;

public class MapData {
    private final String id;
    private final Image image;
    private final int version;

    public MapData(final String id, final Image image, final int version) {
        this.id = id;
        this.image = image;
        this.version = version;
    }

    public String getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public int getVersion() {
        return version;
    }
}
