package venue.hours.dao;

import cache.ErrorMessages;

import androidx.room.RoomDatabase;

/**
 * The statements are created in the constructor, and variants zero and one select the hours and
 * detail tables.
 */
public final class VenueHoursDaoHolder {
  public final RoomDatabase database;

  public final HoursUpsertStatement hoursDao;
  public final HoursUpsertStatement detailDao;

  public final HoursDeleteStatement deleteAllHours;
  public final HoursDeleteStatement deleteAllDetailHours;

  public final ErrorMessages cache = new ErrorMessages(8);

  public VenueHoursDaoHolder(final RoomDatabase __db) {
      this.database = __db;
    // Upsert statements receive this holder to reach cache, which is already set because field
    // initialisers run first.
    this.hoursDao = new HoursUpsertStatement(this, __db, 0);
    this.detailDao = new HoursUpsertStatement(this, __db, 1);
    this.deleteAllHours = new HoursDeleteStatement(__db, 0);
    this.deleteAllDetailHours = new HoursDeleteStatement(__db, 1);
  }

}
