/*
 * Plain mutable holder for one beacon crossing row. Every field has a getter and setter that store
 * the value as given and check nothing. A new instance has uid, major, minor and eventId at 0 and
 * its strings and date null.
 */
package com.renvodex.te2.core.entity;

import java.util.Date;

/**
 * A beacon boundary crossing recorded with a logged event. Its table is made by AppDatabase_Impl.
 */
public class BeaconsEntity {
    private long uid;
    /**
     * The proximity UUID is kept as a string. Together with major and minor it forms the same
     * three parts that BeaconInfo.getUniqueId joins into one key.
     */
    private String proximityUUID;
    private Date dateOfLog;
    /**
     * The transition is free text; nothing here limits it to a fixed set of values.
     */
    private String boundaryTransition;
    private int major;
    private int minor;
    private long eventId;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getProximityUUID() {
        return proximityUUID;
    }

    public void setProximityUUID(String proximityUUID) {
        this.proximityUUID = proximityUUID;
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

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }
}
