/*
 * Room DAO for location history rows: insertLocation adds a LocationHistoryEntity but skips it on
 * a key clash, and getDetail observes one event_id.
 */
package com.renvodex.te2.core.logger.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvodex.te2.core.entity.LocationHistoryEntity;

@Dao
public interface LocationHistoryDAO {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertLocation(LocationHistoryEntity locationHistoryEntity);

    @Query("SELECT * FROM LocationHistoryEntity WHERE event_id = :eventId")
    LiveData<LocationHistoryEntity> getDetail(long eventId);
}
