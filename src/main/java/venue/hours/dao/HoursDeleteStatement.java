package venue.hours.dao;

import m.d_2;

import androidx.room.RoomDatabase;

/**
 * Each delete statement removes every row of its table and has no WHERE clause.
 */
public final class HoursDeleteStatement extends d_2 {
    // 0 clears operatingHoursVenues, anything else venueDetailHours.
    public final int variant;

    public HoursDeleteStatement(final RoomDatabase database, final int variant) {
      super(database);
      this.variant = variant;
    }

    @Override
    public final String h() {
      switch (variant) {
        case 0:
          return "DELETE FROM operatingHoursVenues";
        default:
          return "DELETE FROM venueDetailHours";
      }
    }
  }
