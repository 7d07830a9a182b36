package com.renvodex.te2.core.model;

import java.util.List;

/**
 * The venue's opening hours as the venue record gives them.
 */
public class Hours {
    private List<com.renvodex.te2.core.model.openinghours.VenueSchedule> schedule;

    public Hours() {
    }

    public List<com.renvodex.te2.core.model.openinghours.VenueSchedule> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<com.renvodex.te2.core.model.openinghours.VenueSchedule> schedule) {
        this.schedule = schedule;
    }
}
