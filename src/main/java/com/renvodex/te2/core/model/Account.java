/*
 * Holds an account's id and name as nullable strings with plain setters; the empty constructor
 * leaves both null.
 */
package com.renvodex.te2.core.model;

/**
 * The account that the venue belongs to.
 */
public class Account {
    private String id;
    private String name;

    public Account() {
    }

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
