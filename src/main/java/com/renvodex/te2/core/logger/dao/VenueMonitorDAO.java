/*
 * Contract for recording a monitored venue and observing the record for an event id.
 */
package com.renvodex.te2.core.logger.dao;

import androidx.lifecycle.LiveData;

import com.renvodex.te2.core.entity.VenueMonitorEntity;

public interface VenueMonitorDAO {

    void monitorNewVenue(VenueMonitorEntity venueMonitorEntity);

    LiveData<VenueMonitorEntity> getDetail(long eventId);
}
