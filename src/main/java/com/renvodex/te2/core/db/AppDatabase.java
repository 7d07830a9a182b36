/*
 * Gives one shared Room database that hands out a DAO for each logger table and for tickets.
 * getAppDatabase builds it lazily on its first call and keeps it in a static field.
 * destroyInstance closes it and clears the field, so the next call builds a new one. Both methods
 * are synchronized on the class, so concurrent first calls still build only one instance.
 */
package com.renvodex.te2.core.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.renvodex.te2.core.logger.dao.BeaconsDAO;
import com.renvodex.te2.core.logger.dao.GeofenceDAO;
import com.renvodex.te2.core.logger.dao.LocationHistoryDAO;
import com.renvodex.te2.core.logger.dao.LoggerEventsDAO;
import com.renvodex.te2.core.logger.dao.LoggerLocationPermissionsDAO;
import com.renvodex.te2.core.logger.dao.VenueMonitorDAO;
import com.renvodex.te2.core.tickets.dao.TicketsDAO;

/**
 * The app's Room database: the location logger's tables and the tickets. Its implementation is AppDatabase_Impl;
 * one instance serves the whole app.
 */
public abstract class AppDatabase extends RoomDatabase {

    public static final String NAME = "te2_app_database";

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
            // The application context keeps the static instance from holding an activity.
            // fallbackToDestructiveMigration drops and recreates the tables when the schema
            // changes without a migration, so logged rows are lost.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, NAME)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public static synchronized void destroyInstance() {
        if (instance != null) {
            instance.close();
        }
        instance = null;
    }
}
