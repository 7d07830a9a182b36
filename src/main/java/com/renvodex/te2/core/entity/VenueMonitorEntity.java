package com.renvodex.te2.core.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A venue entry or exit recorded for a logger event.
 */
@Entity(foreignKeys = @ForeignKey(entity = LoggerEventsEntity.class, parentColumns = "uid", childColumns = "event_id", onDelete = ForeignKey.CASCADE),
        indices = @Index(value = "event_id", unique = true))
public class VenueMonitorEntity {
    @PrimaryKey(autoGenerate = true)
    private long uid;

    private String venueId;

    @ColumnInfo(name = "date_of_log")
    private Date dateOfLog;

    @ColumnInfo(name = "boundary_transition")
    private String boundaryTransition;

    @ColumnInfo(name = "event_id")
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
