/*
 * Plain holder for one geofence from the venue data: an id, name, label, center and radius, with
 * only getters and setters and no checks on the values.
 */
package com.renvodex.te2.core.model;

/**
 * One of the venue's extra geofences.
 */
public class GeoFence {
    private String id;
    private String name;
    private String label;
    /**
     * Stays null until setCenter is called; nothing here supplies a default.
     */
    private Center center;
    /**
     * Stays 0 when never set.
     */
    private double radius;

    public GeoFence() {
    }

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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Center getCenter() {
        return center;
    }

    public void setCenter(Center center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }
}
