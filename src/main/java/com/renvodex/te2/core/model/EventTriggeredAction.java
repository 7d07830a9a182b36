/*
 * A FavoriteEvent that also carries a label and a key; the triggering event goes to the parent
 * constructor and both strings are stored unchanged.
 */
package com.renvodex.te2.core.model;

public class EventTriggeredAction extends FavoriteEvent {
    private String mLabel;
    private String mKey;

    public EventTriggeredAction(String label, String key, Event triggeringEvent) {
        super(triggeringEvent);
        mLabel = label;
        mKey = key;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getKey() {
        return mKey;
    }
}
