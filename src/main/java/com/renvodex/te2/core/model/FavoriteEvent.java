/*
 * Holds one event in a protected field that subclasses read directly.
 */
package com.renvodex.te2.core.model;

public class FavoriteEvent {
    protected Event mEvent;

    public FavoriteEvent(Event event) {
        mEvent = event;
    }

    public Event getEvent() {
        return mEvent;
    }
}
