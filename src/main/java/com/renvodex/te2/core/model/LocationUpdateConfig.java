/*
 * Mutable settings bean for location updates: a priority string, a smallest displacement, an
 * interval and a fastest interval as ints, and a desired accuracy and a distance filter as floats.
 * Setters store values unchanged, with no range check and no rule tying interval to
 * fastestInterval; unset numbers read 0 and priority reads null.
 */
package com.renvodex.te2.core.model;

/**
 * <p/>
 * Object containing information about location updates
 */
public class LocationUpdateConfig {

    /**
     * Kept as free text; no set of allowed values is checked here.
     */
    private String priority;

    private float smallestDeplacement;

    private int interval;

    private int fastestInterval;

    private float desiredAccuracy;

    private float distanceFilter;

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public float getSmallestDeplacement() {
        return smallestDeplacement;
    }

    public void setSmallestDeplacement(float smallestDeplacement) {
        this.smallestDeplacement = smallestDeplacement;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getFastestInterval() {
        return fastestInterval;
    }

    public void setFastestInterval(int fastestInterval) {
        this.fastestInterval = fastestInterval;
    }

    public float getDesiredAccuracy() {
        return desiredAccuracy;
    }

    public void setDesiredAccuracy(float desiredAccuracy) {
        this.desiredAccuracy = desiredAccuracy;
    }

    public float getDistanceFilter() {
        return distanceFilter;
    }

    public void setDistanceFilter(float distanceFilter) {
        this.distanceFilter = distanceFilter;
    }
}
