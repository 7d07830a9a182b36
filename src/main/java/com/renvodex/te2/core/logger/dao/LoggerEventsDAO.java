/*
 * Room DAO for the event log: two observable lists sorted newest date_of_log first, one over all
 * events and one limited to given class_of_log values, plus insert and clear-all.
 */
package com.renvodex.te2.core.logger.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvodex.te2.core.entity.LoggerEventsEntity;

import java.util.List;

@Dao
public interface LoggerEventsDAO {

    @Query("SELECT * FROM LoggerEventsEntity order by date_of_log desc")
    LiveData<List<LoggerEventsEntity>> getUnfilteredEvents();

    /**
     * An empty logClasses array matches no rows rather than all of them.
     */
    @Query("SELECT * FROM LoggerEventsEntity WHERE class_of_log in (:logClasses) order by date_of_log desc")
    LiveData<List<LoggerEventsEntity>> getFilteredEvents(String[] logClasses);

    /**
     * Returns the row id of the written row, and a row that clashes on a key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertLogEvent(LoggerEventsEntity loggerEventsEntity);

    @Query("DELETE FROM LoggerEventsEntity")
    void clearEvents();
}
