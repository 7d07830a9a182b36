/*
 * Plain mutable holder for one logged event row. Unlike the beacon, geofence, location, permission
 * and venue rows, it has no eventId field, only its own uid.
 */
package com.renvodex.te2.core.entity;

import java.util.Date;

/**
 * A logged event of the location logger: its type, filter, data and time. Its table is made by AppDatabase_Impl.
 */
public class LoggerEventsEntity {
    private long uid;
    private String type;
    /**
     * filter and exportFilter are two separate strings that are set independently, and nothing
     * keeps them in step. data is one string, so the caller must encode any structured payload
     * into it.
     */
    private String filter;
    private String data;
    private Date dateOfLog;
    private String exportFilter;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Date getDateOfLog() {
        return dateOfLog;
    }

    public void setDateOfLog(Date dateOfLog) {
        this.dateOfLog = dateOfLog;
    }

    public String getExportFilter() {
        return exportFilter;
    }

    public void setExportFilter(String exportFilter) {
        this.exportFilter = exportFilter;
    }
}
