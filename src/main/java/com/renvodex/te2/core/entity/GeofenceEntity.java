/*
 * Plain mutable holder for one geofence crossing row and the fix at which it was seen. Every
 * getter and setter is plain and nothing is checked, so numbers start at 0 and the date and
 * strings start at null.
 */
package com.renvodex.te2.core.entity;

import java.util.Date;

/**
 * A geofence boundary crossing recorded with a logged event. Its table is made by AppDatabase_Impl.
 */
public class GeofenceEntity {
    /**
     * uid is a numeric row key, separate from the string id field further down.
     */
    private long uid;
    private Date dateOfLog;
    private String boundaryTransition;
    /**
     * Latitude and longitude are doubles and accuracy is a float. These are the same types that
     * android.location.Location gives for these values.
     */
    private double latitude;
    private double longitude;
    private float accuracy;
    private long eventId;
    /**
     * id is a string kept beside the numeric uid. The two fields are set separately, and nothing
     * keeps them in step.
     */
    private String id;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public Date getDateOfLog() {
        return dateOfLog;
    }

    public void setDateOfLog(Date dateOfLog) {
        this.dateOfLog = dateOfLog;
    }

    public String getBoundaryTransition() {
        return boundaryTransition;
    }

    public void setBoundaryTransition(String boundaryTransition) {
        this.boundaryTransition = boundaryTransition;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
