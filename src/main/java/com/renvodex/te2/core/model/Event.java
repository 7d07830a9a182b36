/*
 * Models an event with its text, images, linked point-of-interest ids, two flags, a schedule of
 * Entry showings and a list of EventTime values, and carries it all across a Parcel.
 * updateEventTimesCategories derives the EventTime list from the schedule, so it has to run after
 * the schedule is filled for the two to agree. Getters for the list and schedule fields hand out a
 * fresh empty object when the field is null, so callers need no null check.
 */
package com.renvodex.te2.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * An event of the venue (a show, a parade, a seasonal event), with its schedule of showings.
 */
public class Event implements Parcelable {
    private String id;
    private String title;
    private String description;
    private List<Image> images;
    /**
     * Starts empty, but setAssociatedPois and a parcel read of a null list can still make it null,
     * which getAssociatedPois covers.
     */
    private List<String> associatedPois = new ArrayList<>();
    private boolean show;
    private boolean promoted;
    private Schedule schedule = new Schedule();
    private List<EventTime> eventTimes = new ArrayList<>();

    public Event() {
    }

    protected Event(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        images = in.createTypedArrayList(Image.CREATOR);
        associatedPois = in.createStringArrayList();
        show = in.readInt() == 1;
        promoted = in.readInt() == 1;
        // Schedule has no Parcel form of its own, and its entries are written as a bare Entry
        // list. So a fresh Schedule is made here and given that list through its private field,
        // which the outer class may reach.
        schedule = new Schedule();
        schedule.entries = in.createTypedArrayList(Entry.CREATOR);
        eventTimes = in.createTypedArrayList(EventTime.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeTypedList(images);
        dest.writeStringList(associatedPois);
        dest.writeInt(show ? 1 : 0);
        dest.writeInt(promoted ? 1 : 0);
        // getSchedule() is used so that a null schedule is written as an empty entry list rather
        // than throwing.
        dest.writeTypedList(getSchedule().getEntries());
        dest.writeTypedList(eventTimes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    /**
     * Lists the times of the event from the showings of its schedule, as the event lists show them.
     */
    public void updateEventTimesCategories() {
        // Makes one EventTime per showing, copying its start and end in schedule order; an empty
        // schedule gives an empty list.
        List<EventTime> times = new ArrayList<>();
        for (Entry entry : getSchedule().getEntries()) {
            EventTime time = new EventTime();
            time.setStartTime(entry.getStart());
            time.setEndTime(entry.getEnd());
            times.add(time);
        }
        // The old list is replaced, not merged, so times set earlier through setEventTimes are
        // dropped.
        eventTimes = times;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public List<String> getAssociatedPois() {
        return associatedPois == null ? new ArrayList<>() : associatedPois;
    }

    public void setAssociatedPois(List<String> associatedPois) {
        this.associatedPois = associatedPois;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    public Schedule getSchedule() {
        // The fallback Schedule is not stored, so entries added to it while the field is null are
        // lost.
        return schedule == null ? new Schedule() : schedule;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public List<EventTime> getEventTimes() {
        return eventTimes == null ? new ArrayList<>() : eventTimes;
    }

    public void setEventTimes(List<EventTime> eventTimes) {
        this.eventTimes = eventTimes;
    }

    /**
     * The showings of an event.
     */
    public static class Schedule {
        private List<Entry> entries = new ArrayList<>();

        public List<Entry> getEntries() {
            return entries == null ? new ArrayList<>() : entries;
        }

        public void setEntries(List<Entry> entries) {
            this.entries = entries;
        }
    }
}
