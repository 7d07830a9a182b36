package com.renvodex.te2.core.model.openinghours;

import android.text.TextUtils;

/**
 * One day of the venue's regular week: its status and its opening and closing times ("HH:mm").
 */
public class Day {

    private String status;
    private String open;
    private String close;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getClose() {
        return close;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public boolean isOpen() {
        return "open".equals(status);
    }

    private int getOpenHour() {
        return TextUtils.isEmpty(open) ? -1 : Integer.valueOf(open.split(":")[0]);
    }

    private int getCloseHour() {
        return TextUtils.isEmpty(close) ? -1 : Integer.valueOf(close.split(":")[0]);
    }

    /**
     * As {@link Override#getLatestHour(int)}: widens the latest hour to a close after midnight.
     */
    public int getLatestHour(int currentMaxTime) {
        if (getOpenHour() > getCloseHour() && currentMaxTime < getCloseHour()) {
            return getCloseHour();
        }
        return currentMaxTime;
    }
}
