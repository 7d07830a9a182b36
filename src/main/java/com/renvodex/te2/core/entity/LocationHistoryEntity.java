package com.renvodex.te2.core.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A location fix recorded for a logger event.
 */
@Entity(foreignKeys = @ForeignKey(entity = LoggerEventsEntity.class, parentColumns = "uid", childColumns = "event_id", onDelete = ForeignKey.CASCADE),
        indices = @Index(value = "event_id", unique = true))
public class LocationHistoryEntity {
    @PrimaryKey(autoGenerate = true)
    private long uid;

    private double latitude;

    private double longitud;

    private float accuracy;

    @ColumnInfo(name = "event_id")
    private long eventId;

    @ColumnInfo(name = "date_of_log")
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
