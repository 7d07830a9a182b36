/*
 * Plain mutable holder for one row of location permission state: the permission as a string, the
 * time of the log and an eventId. Each field has a plain getter and setter.
 */
package com.renvodex.te2.core.entity;

import java.util.Date;

/**
 * The location permission state recorded with a logged event. Its table is made by AppDatabase_Impl.
 */
public class LocationPermissionsEntity {
    private long uid;
    /**
     * The permission is free text; nothing here limits it to a fixed set, and a new instance holds
     * null.
     */
    private String locationPermission;
    private Date dateOfLog;
    private long eventId;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getLocationPermission() {
        return locationPermission;
    }

    public void setLocationPermission(String locationPermission) {
        this.locationPermission = locationPermission;
    }

    public Date getDateOfLog() {
        return dateOfLog;
    }

    public void setDateOfLog(Date dateOfLog) {
        this.dateOfLog = dateOfLog;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }
}
