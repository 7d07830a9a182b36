package com.renvodex.te2.core.model;

/**
 * A place that the user module is shown for.
 */
public class Place {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
