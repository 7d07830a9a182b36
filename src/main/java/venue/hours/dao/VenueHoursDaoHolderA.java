/*
 * Holds a RoomDatabase with a HoursDaoAdapter and a DetailDaoAdapter, each built with this holder,
 * the database and a fixed int (16 and 8). The ErrorMessages cache is created by its initializer
 * before the constructor body runs.
 */
package venue.hours.dao;

import app.ui3.DetailDaoAdapter;
import app.ui3.HoursDaoAdapter;

import cache.ErrorMessages;

import androidx.room.RoomDatabase;

public final class VenueHoursDaoHolderA {
    public final RoomDatabase database;

    public final HoursDaoAdapter hoursDao;
    public final DetailDaoAdapter detailDao;

    public final ErrorMessages cache = new ErrorMessages(8);

    public VenueHoursDaoHolderA(final RoomDatabase __db) {
        this.database = __db;
        this.hoursDao = new HoursDaoAdapter(this, __db, 16);
        this.detailDao = new DetailDaoAdapter(this, __db, 8);
    }
}
