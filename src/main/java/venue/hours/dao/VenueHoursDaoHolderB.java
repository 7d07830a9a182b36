package venue.hours.dao;

import app.ui3.DetailDaoAdapter;
import app.ui3.HoursDaoAdapter;

import cache.PairedCache;

import androidx.room.RoomDatabase;

/**
 * Same shape as holder A, but it uses a paired cache and different adapter arguments.
 */
public final class VenueHoursDaoHolderB {
  public final RoomDatabase database;

  public final HoursDaoAdapter hoursDao;
  public final DetailDaoAdapter detailDao;

  public final PairedCache cache = new PairedCache(8, 0);

  public VenueHoursDaoHolderB(final RoomDatabase __db) {
    this.database = __db;
    // The adapters receive this holder before the constructor finishes, so they must not read its
    // fields yet.
    this.hoursDao = new HoursDaoAdapter(this, __db, 17);
    this.detailDao = new DetailDaoAdapter(this, __db, 9);
  }
}
