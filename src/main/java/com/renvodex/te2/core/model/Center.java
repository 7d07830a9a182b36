/*
 * Holds a point as two doubles, lat and lon. A new instance sits at 0, 0 until both setters run.
 */
package com.renvodex.te2.core.model;

/**
 * A point given as lat and lon.
 */
public class Center {
    private double lat;
    private double lon;

    public Center() {
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
