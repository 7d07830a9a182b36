/*
 * Runs one batch write of hours entities inside a transaction. Variant 0 inserts them through the
 * holder's operatingHoursVenues adapter and returns the row ids that insertAndReturnIdsList
 * produces. Any other variant inserts them through the venueDetailHours adapter and returns Unit.
 * A failing insert leaves the transaction unmarked, so endTransaction rolls back the whole batch
 * and the exception reaches the caller.
 */
package venue.hours.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

public final class HoursWriteCallable implements Callable {
    // 0 inserts hours rows and returns the ids, anything else inserts detail rows.
    public final int variant;
    public final VenueHoursDaoHolder holder;

    public final List entities;

    public HoursWriteCallable(final VenueHoursDaoHolder holder,
        final ArrayList entities, final int variant) {
      this.variant = variant;
      this.holder = holder;
      // The list is stored without copying, so changes made to it before call runs are the ones
      // written.
      this.entities = entities;
    }

    @Override
    public final Object call() {
      switch (variant) {
        case 0:
          {
            final RoomDatabase database = holder.database;
            database.beginTransaction();
            List _result;
            try {
              _result = holder.hoursDao.insertAndReturnIdsList(entities);
              database.setTransactionSuccessful();
            } finally {
              database.endTransaction();
            }
            return _result;
          }
        default:
          {
            final RoomDatabase database = holder.database;
            database.beginTransaction();
            try {
              holder.detailDao.insert(entities);
              database.setTransactionSuccessful();
            } finally {
              database.endTransaction();
            }
            return Unit.INSTANCE;
          }
      }
    }
  }
