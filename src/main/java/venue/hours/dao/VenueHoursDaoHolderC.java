/*
 * Builds its HoursDaoAdapter and DetailDaoAdapter with 18 and 10, each given this holder and the
 * database. Its ErrorMessages cache is set by the field initializer before the adapters receive
 * this.
 */
package venue.hours.dao;

import app.ui3.DetailDaoAdapter;
import app.ui3.HoursDaoAdapter;

import androidx.room.RoomDatabase;

import cache.ErrorMessages;

/**
 * Same shape as holder A, with different adapter arguments.
 */
public final class VenueHoursDaoHolderC {
  public final RoomDatabase database;

  public final HoursDaoAdapter hoursDao;
  public final DetailDaoAdapter detailDao;

  public final ErrorMessages cache = new ErrorMessages(8);

  public VenueHoursDaoHolderC(final RoomDatabase __db) {
      this.database = __db;
    this.hoursDao = new HoursDaoAdapter(this, __db, 18);
    this.detailDao = new DetailDaoAdapter(this, __db, 10);
  }
}
