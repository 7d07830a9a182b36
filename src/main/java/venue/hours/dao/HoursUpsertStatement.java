/*
 * Writes hours rows through Room's EntityInsertionAdapter. createQuery gives an INSERT OR REPLACE
 * for operatingHoursVenues or venueDetailHours depending on variant, and bind fills its
 * placeholders in column order from a VenueEntity or a VenueDetailHourEntity. VenueHoursDaoHolder
 * creates both variants, and HoursWriteCallable runs them inside a transaction. The holder is kept
 * only for its cache, which turns assignmentHours into the stored text.
 */
package venue.hours.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import operatinghours2.VenueDetailHourEntity;
import operatinghours2.VenueEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class HoursUpsertStatement extends EntityInsertionAdapter {
    // 0 writes operatingHoursVenues rows, anything else venueDetailHours rows.
    public final int variant;
    public final VenueHoursDaoHolder holder;

    public HoursUpsertStatement(final VenueHoursDaoHolder holder, final RoomDatabase database,
        final int variant) {
      super(database);
      this.variant = variant;
      this.holder = holder;
    }

    @Override
    public final String createQuery() {
      switch (variant) {
        case 0:
          // nullif(?, 0) turns an entityId of 0 into NULL for the id column; INSERT OR REPLACE
          // deletes any existing row that the new one conflicts with on a unique constraint before
          // inserting it.
          return "INSERT OR REPLACE INTO `operatingHoursVenues` (`id`,`date`,`venueId`,`venueName`,`assignmentHours`) VALUES (nullif(?, 0),?,?,?,?)";
        default:
          return "INSERT OR REPLACE INTO `venueDetailHours` (`id`,`date`,`venueId`,`itemID`,`itemName`,`extLocationId`,`operatingTimeFrom`,`operatingTimeTo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final Object entity) {
      switch (variant) {
        case 0:
          {
            // The cast throws ClassCastException if an entity of the other type reaches this
            // variant, so the adapter and the list handed to it must match.
            final VenueEntity value = (VenueEntity) entity;
            stmt.bindLong(1, value.entityId);
            if (value.date == null) {
              stmt.bindNull(2);
            } else {
              stmt.bindString(2, value.date);
            }
            stmt.bindLong(3, value.venueId);
            if (value.venueName == null) {
              stmt.bindNull(4);
            } else {
              stmt.bindString(4, value.venueName);
            }
            // A null result from encode is stored as NULL in assignmentHours, the same way null
            // strings are written for the other text columns.
            final String _tmp = holder.cache.encode(value.assignmentHours);
            if (_tmp == null) {
              stmt.bindNull(5);
            } else {
              stmt.bindString(5, _tmp);
            }
            return;
          }
        default:
          {
            final VenueDetailHourEntity value = (VenueDetailHourEntity) entity;
            stmt.bindLong(1, value.entityId);
            if (value.date == null) {
              stmt.bindNull(2);
            } else {
              stmt.bindString(2, value.date);
            }
            stmt.bindLong(3, value.venueId);
            stmt.bindLong(4, value.itemId);
            if (value.itemName == null) {
              stmt.bindNull(5);
            } else {
              stmt.bindString(5, value.itemName);
            }
            if (value.extLocationId == null) {
              stmt.bindNull(6);
            } else {
              stmt.bindString(6, value.extLocationId);
            }
            if (value.operatingTimeFrom == null) {
              stmt.bindNull(7);
            } else {
              stmt.bindString(7, value.operatingTimeFrom);
            }
            if (value.operatingTimeTo == null) {
              stmt.bindNull(8);
            } else {
              stmt.bindString(8, value.operatingTimeTo);
            }
            return;
          }
      }
    }
  }
