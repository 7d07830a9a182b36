/*
 * Holds one dated exception to regular opening hours as raw strings: a date in DateUtil.dateFormat
 * form, open and close times whose part before the colon is the hour, and a status. getOpenTime
 * and getCloseTime turn the times into Dates on the current day, and the close time moves to the
 * next day when it falls before the opening hour. getLatestHour lets a caller fold overnight
 * overrides into a running maximum closing hour. getDay copies the hours into a Day.
 */
package com.renvodex.te2.core.model.openinghours;

import android.text.TextUtils;

import com.renvodex.te2.core.util.DateUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Override {

    private String date;
    private String close;
    private String open;
    private String status;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getClose() {
        return close;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    /**
     * Starts from the current instant and replaces only the hour and minute, so seconds and
     * milliseconds keep their current values. For example, "09:30" gives today at 09:30.
     */
    public Date getOpenTime() {
        if (open == null) return null;
        Calendar date = new GregorianCalendar();
        String[] split = open.split(":");
        date.set(Calendar.HOUR_OF_DAY, Integer.valueOf(split[0]));
        date.set(Calendar.MINUTE, Integer.valueOf(split[1]));
        return date.getTime();

    }

    public Date getCloseTime() {
        if (close == null) return null;
        Calendar date = new GregorianCalendar();
        String[] split = close.split(":");
        date.set(Calendar.HOUR_OF_DAY, Integer.valueOf(split[0]));
        date.set(Calendar.MINUTE, Integer.valueOf(split[1]));
        // For example, open "18:00" and close "02:00" give 18 > 2, so the close time becomes 02:00
        // tomorrow.
        if (isCloseTimeAfterMidnight()) {
            date.add(Calendar.DAY_OF_MONTH, 1);
        }
        return date.getTime();
    }

    public String getStatus() {
        return status;
    }

    public boolean isOpen() {
        return "open".equals(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Only the hour before the colon is used, so "10:30" open and "10:15" close count as the same
     * hour. Null or empty gives -1.
     */
    private int getOpenHour() {
        if (!TextUtils.isEmpty(open)) {
            return Integer.valueOf(open.split(":")[0]);
        } else {
            return -1;
        }
    }

    public int getCloseHour() {
        if (!TextUtils.isEmpty(close)) {
            return Integer.valueOf(close.split(":")[0]);
        } else {
            return -1;
        }
    }

    public boolean isCloseTimeAfterMidnight() {
        // True only when the open hour is strictly greater than the close hour. A missing open
        // (-1) never qualifies, while a missing close (-1) with any open hour does.
        return getOpenHour() > getCloseHour() && getOpenHour() != getCloseHour();
    }

    /**
     * Open 18 and close 2 with currentMaxTime 1 gives 2, but currentMaxTime 23 stays 23. Only
     * overnight overrides can raise the value.
     */
    public int getLatestHour(int currentMaxTime) {
        if (isCloseTimeAfterMidnight() && currentMaxTime < getCloseHour()) {
            return getCloseHour();
        } else {
            return currentMaxTime;
        }
    }

    /**
     * Equality is exact to the millisecond, so isDate must be midnight in the default zone to
     * match the parsed date. An unparseable date gives false.
     */
    public boolean checkIsDate(Date isDate) {
        try {
            return isDate.equals(DateUtil.dateFormat.parse(this.date));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * The date is not carried over; only status, open and close are copied.
     */
    public Day getDay() {
        Day day = new Day();
        day.setStatus(status);
        day.setOpen(open);
        day.setClose(close);
        return day;
    }
}
