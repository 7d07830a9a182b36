/*
 * Immutable description of one image: pixel width and height, a density or icon-size bucket from
 * Resolution, and a source string. Every field is set once in the constructor and read back
 * through getters.
 */
package com.renvodex.android.te2.maps.sdk.model;

public class Image {

    public enum Resolution {
        MDPI, HDPI, XHDPI, XXHDPI, XXXHDPI, SMALL_ICON, LARGE_ICON
    }

    private final int width;
    private final int height;
    private final Resolution resolution;
    private final String src;

    /**
     * Sets both sizes to zero and the resolution and source to null by delegating to the public
     * constructor.
     */
    private Image() {
        this(0, 0, null, null);
    }

    public Image(final int width, final int height, final Resolution resolution, final String src) {
        this.width = width;
        this.height = height;
        this.resolution = resolution;
        this.src = src;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Resolution getResolution() {
        return resolution;
    }

    public String getSrc() {
        return src;
    }
}
