/*
 * Mutable holder for the latest status of one point of interest: its id, label, open and
 * shows-remaining flags, wait time and its expiry value, timestamps, operational status and an
 * external key. It only stores and returns values; nothing is parsed, validated or derived, so the
 * time fields stay strings in whatever format the setter received.
 */
package com.renvodex.te2.core.model;

public class POICurrentStatus {
    private String poiId;
    private String label;
    private boolean isOpen;
    private boolean hasShowsRemaining;
    private String lastUpdateTime;
    private String waitTime;
    /**
     * A plain int with no unit or range enforced here; it is 0 until set.
     */
    private int waitTimeExpireValue;
    private String lastChanged;
    private String operationalStatus;
    private String externalKey;

    public String getOperationalStatus() {
        return operationalStatus;
    }

    public void setOperationalStatus(String operationalStatus) {
        this.operationalStatus = operationalStatus;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getExternalKey() {
        return externalKey;
    }

    public void setExternalKey(String externalKey) {
        this.externalKey = externalKey;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Only the getter is deprecated; setOpen still writes the flag, and the flag is false when it
     * was never set.
     */
    @Deprecated
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isHasShowsRemaining() {
        return hasShowsRemaining;
    }

    public void setHasShowsRemaining(boolean hasShowsRemaining) {
        this.hasShowsRemaining = hasShowsRemaining;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }

    public int getWaitTimeExpireValue() {
        return waitTimeExpireValue;
    }

    public void setWaitTimeExpireValue(int waitTimeExpireValue) {
        this.waitTimeExpireValue = waitTimeExpireValue;
    }

    public String getLastChanged() {
        return lastChanged;
    }

    public void setLastChanged(String lastChanged) {
        this.lastChanged = lastChanged;
    }
}
