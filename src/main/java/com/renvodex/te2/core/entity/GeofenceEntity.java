package com.renvodex.te2.core.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A geofence entry or exit recorded for a logger event.
 */
@Entity(foreignKeys = @ForeignKey(entity = LoggerEventsEntity.class, parentColumns = "uid", childColumns = "event_id", onDelete = ForeignKey.CASCADE),
        indices = @Index(value = "event_id", unique = true))
public class GeofenceEntity {
    @PrimaryKey(autoGenerate = true)
    private long uid;

    @ColumnInfo(name = "date_of_log")
    private Date dateOfLog;

    @ColumnInfo(name = "boundary_transition")
    private String boundaryTransition;

    private double latitude;

    private double longitude;

    private float accuracy;

    @ColumnInfo(name = "event_id")
    private long eventId;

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
