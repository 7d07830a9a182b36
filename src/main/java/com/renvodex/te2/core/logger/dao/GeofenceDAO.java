/*
 * Room DAO for geofence log rows: insertLogBeacon stores a GeofenceEntity, replacing any
 * conflicting row, and getDetail observes the row for one event_id.
 */
package com.renvodex.te2.core.logger.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvodex.te2.core.entity.GeofenceEntity;

@Dao
public interface GeofenceDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLogBeacon(GeofenceEntity geofenceEntity);

    @Query("SELECT * FROM GeofenceEntity WHERE event_id = :eventId")
    LiveData<GeofenceEntity> getDetail(long eventId);
}
