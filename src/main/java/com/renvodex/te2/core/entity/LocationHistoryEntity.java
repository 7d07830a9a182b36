/*
 * Plain mutable holder for one location fix row: latitude, longitud, accuracy, an eventId and the
 * time. Its setters store values as given and check nothing, so a new instance holds zeros and a
 * null date.
 */
package com.renvodex.te2.core.entity;

import java.util.Date;

/**
 * A location fix recorded with a logged event. Its table is made by AppDatabase_Impl.
 */
public class LocationHistoryEntity {
    private long uid;
    private double latitude;
    /**
     * Other code reaches the longitude only through getLongitud and setLongitud, which use the
     * same spelling. GeofenceEntity spells the same value longitude.
     */
    private double longitud;
    private float accuracy;
    private long eventId;
    private Date dateOfLog;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitud() {
        return longitud;
    }

    public void setLongitud(double longitud) {
        this.longitud = longitud;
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

    public Date getDateOfLog() {
        return dateOfLog;
    }

    public void setDateOfLog(Date dateOfLog) {
        this.dateOfLog = dateOfLog;
    }
}
