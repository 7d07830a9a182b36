/*
 * Holds a tracker reply as two strings, a status and a message, both null until set; nothing here
 * checks the status's value.
 */
package com.renvodex.te2.core.model;

/**
 * The tracker's answer to an event.
 */
public class TrackerAPIResponse {
    private String status;
    private String message;

    public TrackerAPIResponse() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
