/*
 * Mutable holder for a map id, the device position both as latitude/longitude and as x/y, a
 * destination x/y, and a flag for whether a walking path was generated. Nothing here links the
 * latitude/longitude fields to the x/y fields; each is set separately by its own setter.
 */
package com.renvodex.te2.core.model;

public class PathData {
    private String mapId;
    /**
     * Every float field starts at 0 and the flag starts at false until set, so an unset position
     * cannot be told apart from a real value of 0.
     */
    private float deviceLatitude;
    private float deviceLongitude;
    private float deviceX;
    private float deviceY;
    private float destinationX;
    private float destinationY;
    private boolean walkingPathGenerated;

    public PathData() {
    }

    public String getMapId() {
        return mapId;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public float getDeviceLatitude() {
        return deviceLatitude;
    }

    public void setDeviceLatitude(float deviceLatitude) {
        this.deviceLatitude = deviceLatitude;
    }

    public float getDeviceLongitude() {
        return deviceLongitude;
    }

    public void setDeviceLongitude(float deviceLongitude) {
        this.deviceLongitude = deviceLongitude;
    }

    public float getDeviceX() {
        return deviceX;
    }

    public void setDeviceX(float deviceX) {
        this.deviceX = deviceX;
    }

    public float getDeviceY() {
        return deviceY;
    }

    public void setDeviceY(float deviceY) {
        this.deviceY = deviceY;
    }

    public float getDestinationX() {
        return destinationX;
    }

    public void setDestinationX(float destinationX) {
        this.destinationX = destinationX;
    }

    public float getDestinationY() {
        return destinationY;
    }

    public void setDestinationY(float destinationY) {
        this.destinationY = destinationY;
    }

    public boolean isWalkingPathGenerated() {
        return walkingPathGenerated;
    }

    public void setWalkingPathGenerated(boolean walkingPathGenerated) {
        this.walkingPathGenerated = walkingPathGenerated;
    }
}
