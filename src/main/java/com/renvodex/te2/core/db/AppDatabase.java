package com.renvodex.te2.core.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.renvodex.te2.core.entity.BeaconsEntity;
import com.renvodex.te2.core.entity.GeofenceEntity;
import com.renvodex.te2.core.entity.LocationHistoryEntity;
import com.renvodex.te2.core.entity.LocationPermissionsEntity;
import com.renvodex.te2.core.entity.LoggerEventsEntity;
import com.renvodex.te2.core.entity.VenueMonitorEntity;
import com.renvodex.te2.core.logger.dao.BeaconsDAO;
import com.renvodex.te2.core.logger.dao.GeofenceDAO;
import com.renvodex.te2.core.logger.dao.LocationHistoryDAO;
import com.renvodex.te2.core.logger.dao.LoggerEventsDAO;
import com.renvodex.te2.core.logger.dao.LoggerLocationPermissionsDAO;
import com.renvodex.te2.core.logger.dao.VenueMonitorDAO;
import com.renvodex.te2.core.tickets.dao.TicketsDAO;
import com.renvodex.te2.core.util.DateConverter;

/**
 * The app's Room database: the logger tables and the tickets table. Room's generated
 * AppDatabase_Impl holds the schema (version 11).
 */
@Database(entities = {LoggerEventsEntity.class, LocationPermissionsEntity.class, LocationHistoryEntity.class,
        VenueMonitorEntity.class, BeaconsEntity.class, GeofenceEntity.class}, version = 11, exportSchema = false)
@TypeConverters(DateConverter.class)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "te2-database";
    private static AppDatabase instance;

    public abstract LoggerLocationPermissionsDAO loggerLocationPermissionsDAO();

    public abstract LocationHistoryDAO locationDAO();

    public abstract VenueMonitorDAO venueMonitorDAO();

    public abstract BeaconsDAO beaconsDAO();

    public abstract GeofenceDAO geofenceDAO();

    public abstract LoggerEventsDAO loggerEventsDAO();

    public abstract TicketsDAO ticketsDAO();

    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public static synchronized void destroyInstance() {
        instance = null;
    }
}
