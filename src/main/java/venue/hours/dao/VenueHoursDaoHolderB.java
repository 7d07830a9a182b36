/*
 * Builds its HoursDaoAdapter and DetailDaoAdapter with 17 and 9, each given this holder and the
 * database. The ErrorMessages cache exists before either adapter is constructed.
 */
package venue.hours.dao;

import app.ui3.DetailDaoAdapter;
import app.ui3.HoursDaoAdapter;

import cache.ErrorMessages;

import androidx.room.RoomDatabase;

/**
 * Same shape as holder A, with different adapter arguments.
 */
public final class VenueHoursDaoHolderB {
  public final RoomDatabase database;

  public final HoursDaoAdapter hoursDao;
  public final DetailDaoAdapter detailDao;

  public final ErrorMessages cache = new ErrorMessages(8);

  public VenueHoursDaoHolderB(final RoomDatabase __db) {
    this.database = __db;
    this.hoursDao = new HoursDaoAdapter(this, __db, 17);
    this.detailDao = new DetailDaoAdapter(this, __db, 9);
  }
}
