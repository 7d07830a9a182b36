package com.renvodex.te2.core.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * One row of the logger: what happened (type, filter, data) and when; the detail tables point at its uid.
 */
@Entity(indices = @Index(value = "uid", unique = true))
public class LoggerEventsEntity {
    @PrimaryKey(autoGenerate = true)
    private long uid;

    private String type;

    private String filter;

    private String data;

    @ColumnInfo(name = "date_of_log")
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
