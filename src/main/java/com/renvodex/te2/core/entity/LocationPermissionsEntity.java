package com.renvodex.te2.core.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * The location permission state recorded for a logger event.
 */
@Entity(foreignKeys = @ForeignKey(entity = LoggerEventsEntity.class, parentColumns = "uid", childColumns = "event_id", onDelete = ForeignKey.CASCADE),
        indices = @Index(value = "event_id", unique = true))
public class LocationPermissionsEntity {
    @PrimaryKey(autoGenerate = true)
    private long uid;

    @ColumnInfo(name = "location_permission")
    private String locationPermission;

    @ColumnInfo(name = "date_of_log")
    private Date dateOfLog;

    @ColumnInfo(name = "event_id")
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
