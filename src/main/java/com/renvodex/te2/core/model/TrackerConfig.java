/*
 * Holds three int settings for tracking: an initial upload delay, a repeating upload delay and a
 * minimum battery percentage. No unit conversion or range check happens here, and a field that is
 * never set stays 0.
 */
package com.renvodex.te2.core.model;

public class TrackerConfig {

    private int initialUploadDelay;
    private int uploadDelay;
    /**
     * Stored as a plain int without clamping, so values outside 0 to 100 pass through unchanged.
     */
    private int minimumBatteryPercentage;

    public int getInitialUploadDelay() {
        return initialUploadDelay;
    }

    public void setInitialUploadDelay(int initialUploadDelay) {
        this.initialUploadDelay = initialUploadDelay;
    }

    public int getUploadDelay() {
        return uploadDelay;
    }

    public void setUploadDelay(int uploadDelay) {
        this.uploadDelay = uploadDelay;
    }

    public int getMinimumBatteryPercentage() {
        return minimumBatteryPercentage;
    }

    public void setMinimumBatteryPercentage(int minimumBatteryPercentage) {
        this.minimumBatteryPercentage = minimumBatteryPercentage;
    }

}
