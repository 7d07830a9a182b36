/*
 * Immutable pairing of a place status Type with the Date when the next status begins; both fields
 * are final and are set only in the constructor.
 */
package com.renvodex.te2.core.model;

import java.util.Date;

public class PlaceStatus {
    private final Type type;
    private final Date nextStatusStart;

    public PlaceStatus(Type type, Date nextStatusStart) {
        this.type = type;
        this.nextStatusStart = nextStatusStart;
    }

    public Type getType() {
        return type;
    }

    public Date getNextStatusStart() {
        return nextStatusStart;
    }

    public enum Type {
        OPEN, CLOSED, ONLINE_ORDERING_ENDED
    }
}
