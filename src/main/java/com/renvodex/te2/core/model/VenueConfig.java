package com.renvodex.te2.core.model;

/**
 * The tracker settings of one venue in the app config.
 */
public class VenueConfig {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
