/*
 * Holds the RoomDatabase together with the statements the hours classes share: an upsert adapter
 * and a delete statement for operatingHoursVenues (variant 0) and for venueDetailHours (variant
 * 1). It also holds an ErrorMessages cache that HoursUpsertStatement uses to encode
 * assignmentHours. Besides these, it reads one venueDetailHours row back into a
 * VenueDetailHourEntity.
 */
package venue.hours.dao;

import cache.ErrorMessages;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import operatinghours2.VenueDetailHourEntity;

public final class VenueHoursDaoHolder {
  public final RoomDatabase database;

  public final HoursUpsertStatement hoursDao;
  public final HoursUpsertStatement detailDao;

  public final HoursDeleteStatement deleteAllHours;
  public final HoursDeleteStatement deleteAllDetailHours;

  /**
   * Set by the field initializer, which runs before the constructor body, so the cache already
   * exists when the upsert adapters are handed this.
   */
  public final ErrorMessages cache = new ErrorMessages(8);

  public VenueHoursDaoHolder(final RoomDatabase __db) {
      this.database = __db;
    this.hoursDao = new HoursUpsertStatement(this, __db, 0);
    this.detailDao = new HoursUpsertStatement(this, __db, 1);
    this.deleteAllHours = new HoursDeleteStatement(__db, 0);
    this.deleteAllDetailHours = new HoursDeleteStatement(__db, 1);
  }

  /**
   * The first venueDetailHours row that the query selects, null when none does (OperatingHoursRepository's
   * venue hours read). The query is released once read.
   */
  public final VenueDetailHourEntity getVenueDetailHour(final RoomSQLiteQuery query) {
    final Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      if (!cursor.moveToFirst()) {
        return null;
      }
      // Columns are looked up by name, so a missing column throws here; the finally still closes
      // the cursor first and then releases the query.
      return new VenueDetailHourEntity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
          cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "date")),
          cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "venueId")),
          cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "itemID")),
          cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "itemName")),
          cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "extLocationId")),
          cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "operatingTimeFrom")),
          cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "operatingTimeTo")));
    } finally {
      cursor.close();
      query.release();
    }
  }
}
