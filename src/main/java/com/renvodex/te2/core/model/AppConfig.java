/*
 * Holds the app's configuration as a mutable bean: platform and version strings, a venue exit
 * period, two separate location update settings (normal and map mode), beacon and tracker
 * settings, an accuracy threshold and a list of venue settings. Nothing here validates or links
 * the values; each setter stores what it is given and each getter returns it unchanged.
 */
package com.renvodex.te2.core.model;

import java.util.List;

/**
 * <p/>
 * Object containing information about the app
 */
public class AppConfig {

    private String platform;

    private String latestVersion;

    /**
     * Kept as a plain string next to latestVersion; no comparison between the two is done in this
     * class.
     */
    private String minimumVersion;

    private int venueExitValidExitPeriod;

    /**
     * Normal and map-mode updates are two separate LocationUpdateConfig references, so they can
     * differ; either is null until set.
     */
    private LocationUpdateConfig normalLocationUpdates;

    private LocationUpdateConfig mapModeLocationUpdates;

    private BeaconConfig beacon;

    private TrackerConfig tracker;

    private List<VenueConfig> venue;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getMinimumVersion() {
        return minimumVersion;
    }

    public void setMinimumVersion(String minimumVersion) {
        this.minimumVersion = minimumVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public LocationUpdateConfig getNormalLocationUpdates() {
        return normalLocationUpdates;
    }

    public void setNormalLocationUpdates(LocationUpdateConfig normalLocationUpdates) {
        this.normalLocationUpdates = normalLocationUpdates;
    }

    public LocationUpdateConfig getMapModeLocationUpdates() {
        return mapModeLocationUpdates;
    }

    public void setMapModeLocationUpdates(LocationUpdateConfig mapModeLocationUpdates) {
        this.mapModeLocationUpdates = mapModeLocationUpdates;
    }

    public int getVenueExitValidExitPeriod() {
        return venueExitValidExitPeriod;
    }

    public void setVenueExitValidExitPeriod(int venueExitValidExitPeriod) {
        this.venueExitValidExitPeriod = venueExitValidExitPeriod;
    }

    public BeaconConfig getBeacon() {
        return beacon;
    }

    public void setBeacon(BeaconConfig beacon) {
        this.beacon = beacon;
    }

    public TrackerConfig getTracker() {
        return tracker;
    }

    public void setTracker(TrackerConfig tracker) {
        this.tracker = tracker;
    }

    /**
     * Starts at -1 rather than 0, unlike every other numeric field here, so a threshold that was
     * never set reads as -1 and an explicit 0 can still be told apart from it.
     */
    private int locationUpdateAccuracyThreshold = -1;
    public int getLocationUpdateAccuracyThreshold() {
        return locationUpdateAccuracyThreshold;
    }
    public void setLocationUpdateAccuracyThreshold(int locationUpdateAccuracyThreshold) {
        this.locationUpdateAccuracyThreshold = locationUpdateAccuracyThreshold;
    }

    public List<VenueConfig> getVenue() {
        return venue;
    }

    public void setVenue(List<VenueConfig> venue) {
        this.venue = venue;
    }
}
