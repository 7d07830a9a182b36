package venue.hours.dao;

import app.ui3.DetailDaoAdapter;
import app.ui3.HoursDaoAdapter;

import androidx.room.RoomDatabase;

import storage.SizedCache;

/**
 * Same shape as holder A, but the cache type comes from the storage package.
 */
public final class VenueHoursDaoHolderC {
  public final RoomDatabase database;

  public final HoursDaoAdapter hoursDao;
  public final DetailDaoAdapter detailDao;

  public final SizedCache cache = new SizedCache(8);

  public VenueHoursDaoHolderC(final RoomDatabase __db) {
      this.database = __db;
    // Passing this here hands the adapters a holder whose detailDao is still unset.
    this.hoursDao = new HoursDaoAdapter(this, __db, 18);
    this.detailDao = new DetailDaoAdapter(this, __db, 10);
  }
}
