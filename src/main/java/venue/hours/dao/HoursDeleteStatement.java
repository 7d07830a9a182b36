/*
 * Supplies the DELETE text that SharedSQLiteStatement compiles and lends out; VenueHoursDaoHolder
 * builds one for each table, and HoursDeleteCallable acquires, executes and releases it inside a
 * transaction.
 */
package venue.hours.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HoursDeleteStatement extends SharedSQLiteStatement {
    // 0 clears operatingHoursVenues, anything else venueDetailHours.
    public final int variant;

    public HoursDeleteStatement(final RoomDatabase database, final int variant) {
      super(database);
      this.variant = variant;
    }

    @Override
    public final String createQuery() {
      switch (variant) {
        case 0:
          return "DELETE FROM operatingHoursVenues";
        default:
          return "DELETE FROM venueDetailHours";
      }
    }
  }
