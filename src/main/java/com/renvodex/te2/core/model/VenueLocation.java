package com.renvodex.te2.core.model;

/**
 * The venue's place on the globe: the centre of its geofence (lat, lon) and the radius in metres.
 */
public class VenueLocation {
    private Center center;
    private Double radius;

    public VenueLocation() {
    }

    public Center getCenter() {
        return center;
    }

    public void setCenter(Center center) {
        this.center = center;
    }

    public Double getRadius() {
        return radius;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }
}
