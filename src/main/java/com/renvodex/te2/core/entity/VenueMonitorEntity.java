/*
 * Plain mutable holder for one venue crossing row: the venue id, the transition as a string, the
 * time and an eventId. Its getters and setters store values as given.
 */
package com.renvodex.te2.core.entity;

import java.util.Date;

/**
 * A venue boundary crossing recorded with a logged event. Its table is made by AppDatabase_Impl.
 */
public class VenueMonitorEntity {
    private long uid;
    /**
     * venueId is null on a new instance, and nothing here checks it against known venues.
     */
    private String venueId;
    private Date dateOfLog;
    private String boundaryTransition;
    private long eventId;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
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

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }
}
