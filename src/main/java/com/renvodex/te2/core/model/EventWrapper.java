/*
 * Parcelable pairing of an event with its EventTime. writeToParcel writes the event and then the
 * time with writeParcelable, and the Parcel constructor reads them back in that same order using
 * each class's loader.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EventWrapper implements Parcelable {
    /**
     * Package-private, so classes in this package can read or replace both fields without the
     * getters.
     */
    Event mEvent;
    EventTime eventTime;

    public EventWrapper(Event event, EventTime time) {
        mEvent = event;
        eventTime = time;
    }

    protected EventWrapper(Parcel in) {
        mEvent = in.readParcelable(Event.class.getClassLoader());
        eventTime = in.readParcelable(EventTime.class.getClassLoader());
    }

    public static final Creator<EventWrapper> CREATOR = new Creator<EventWrapper>() {
        @Override
        public EventWrapper createFromParcel(Parcel in) {
            return new EventWrapper(in);
        }

        @Override
        public EventWrapper[] newArray(int size) {
            return new EventWrapper[size];
        }
    };

    public Event getEvent() {
        return mEvent;
    }

    public EventTime getEventTime() {
        return eventTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mEvent, flags);
        dest.writeParcelable(eventTime, flags);
    }
}
