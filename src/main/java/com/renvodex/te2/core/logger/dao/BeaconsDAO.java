/*
 * Room DAO for beacon log rows: a replace-on-conflict insert of a BeaconsEntity, and an observable
 * lookup of the row whose event_id matches.
 */
package com.renvodex.te2.core.logger.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvodex.te2.core.entity.BeaconsEntity;

@Dao
public interface BeaconsDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLogBeacon(BeaconsEntity beaconsEntity);

    @Query("SELECT * FROM BeaconsEntity WHERE event_id = :eventId")
    LiveData<BeaconsEntity> getDetail(long eventId);
}
