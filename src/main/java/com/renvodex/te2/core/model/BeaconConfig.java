/*
 * Mutable settings bean for beacon detection: three integer values, a flag for venue entry, eight
 * scan timings and a region exit period. The eight timings form a grid of venue position (outside
 * or inside) by app state (background or foreground), and each cell holds a scan period and a
 * between-scan period. No units, ranges or links between fields are checked; unset numbers read as
 * 0 and the flag reads as false.
 */
package com.renvodex.te2.core.model;

/**
 * <p/>
 * Object containing information about beacon detection
 */
public class BeaconConfig {

    /**
     * An integer, unlike the float periods below; this class does not fix its unit.
     */
    private int rangeTime;

    /**
     * Stored as an int with no limit enforced; it reads 0 until set.
     */
    private int maxTimesSinceBeaconDetected;

    /**
     * Also an int that is read and written unchanged; a negative value is stored as is.
     */
    private int rangingOperations;

    /**
     * Defaults to false when the setter is never called.
     */
    private boolean uuidForVenueEntry;

    /**
     * Outside-venue, background cell of the grid: this between-scan period and the scan period
     * below belong together, and each of the four cells has its own pair.
     */
    private float outsideVenueBackgroundBetweenScanPeriod;

    private float outsideVenueBackgroundScanPeriod;

    /**
     * Outside-venue, foreground pair; it is kept apart from the background pair, so the two app
     * states never share a value.
     */
    private float outsideVenueForegroundBetweenScanPeriod;

    private float outsideVenueForegroundScanPeriod;

    /**
     * The inside-venue pairs follow the same background-then-foreground layout as the outside
     * ones.
     */
    private float insideVenueBackgroundBetweenScanPeriod;

    private float insideVenueBackgroundScanPeriod;

    private float insideVenueForegroundBetweenScanPeriod;

    private float insideVenueForegroundScanPeriod;

    /**
     * A single float outside the grid, so it does not vary with venue position or app state.
     */
    private float beaconRegionExitPeriod;

    public int getRangeTime() {
        return rangeTime;
    }

    public void setRangeTime(int rangeTime) {
        this.rangeTime = rangeTime;
    }

    public int getMaxTimesSinceBeaconDetected() {
        return maxTimesSinceBeaconDetected;
    }

    public void setMaxTimesSinceBeaconDetected(int maxTimesSinceBeaconDetected) {
        this.maxTimesSinceBeaconDetected = maxTimesSinceBeaconDetected;
    }

    public int getRangingOperations() {
        return rangingOperations;
    }

    public void setRangingOperations(int rangingOperations) {
        this.rangingOperations = rangingOperations;
    }

    public boolean isUuidForVenueEntry() {
        return uuidForVenueEntry;
    }

    public void setUuidForVenueEntry(boolean uuidForVenueEntry) {
        this.uuidForVenueEntry = uuidForVenueEntry;
    }

    public float getOutsideVenueBackgroundBetweenScanPeriod() {
        return outsideVenueBackgroundBetweenScanPeriod;
    }

    public void setOutsideVenueBackgroundBetweenScanPeriod(float outsideVenueBackgroundBetweenScanPeriod) {
        this.outsideVenueBackgroundBetweenScanPeriod = outsideVenueBackgroundBetweenScanPeriod;
    }

    public float getOutsideVenueBackgroundScanPeriod() {
        return outsideVenueBackgroundScanPeriod;
    }

    public void setOutsideVenueBackgroundScanPeriod(float outsideVenueBackgroundScanPeriod) {
        this.outsideVenueBackgroundScanPeriod = outsideVenueBackgroundScanPeriod;
    }

    public float getOutsideVenueForegroundBetweenScanPeriod() {
        return outsideVenueForegroundBetweenScanPeriod;
    }

    public void setOutsideVenueForegroundBetweenScanPeriod(float outsideVenueForegroundBetweenScanPeriod) {
        this.outsideVenueForegroundBetweenScanPeriod = outsideVenueForegroundBetweenScanPeriod;
    }

    public float getOutsideVenueForegroundScanPeriod() {
        return outsideVenueForegroundScanPeriod;
    }

    public void setOutsideVenueForegroundScanPeriod(float outsideVenueForegroundScanPeriod) {
        this.outsideVenueForegroundScanPeriod = outsideVenueForegroundScanPeriod;
    }

    public float getInsideVenueBackgroundBetweenScanPeriod() {
        return insideVenueBackgroundBetweenScanPeriod;
    }

    public void setInsideVenueBackgroundBetweenScanPeriod(float insideVenueBackgroundBetweenScanPeriod) {
        this.insideVenueBackgroundBetweenScanPeriod = insideVenueBackgroundBetweenScanPeriod;
    }

    public float getInsideVenueBackgroundScanPeriod() {
        return insideVenueBackgroundScanPeriod;
    }

    public void setInsideVenueBackgroundScanPeriod(float insideVenueBackgroundScanPeriod) {
        this.insideVenueBackgroundScanPeriod = insideVenueBackgroundScanPeriod;
    }

    public float getInsideVenueForegroundBetweenScanPeriod() {
        return insideVenueForegroundBetweenScanPeriod;
    }

    public void setInsideVenueForegroundBetweenScanPeriod(float insideVenueForegroundBetweenScanPeriod) {
        this.insideVenueForegroundBetweenScanPeriod = insideVenueForegroundBetweenScanPeriod;
    }

    public float getInsideVenueForegroundScanPeriod() {
        return insideVenueForegroundScanPeriod;
    }

    public void setInsideVenueForegroundScanPeriod(float insideVenueForegroundScanPeriod) {
        this.insideVenueForegroundScanPeriod = insideVenueForegroundScanPeriod;
    }

    public float getBeaconRegionExitPeriod() {
        return beaconRegionExitPeriod;
    }

    public void setBeaconRegionExitPeriod(float beaconRegionExitPeriod) {
        this.beaconRegionExitPeriod = beaconRegionExitPeriod;
    }
}
