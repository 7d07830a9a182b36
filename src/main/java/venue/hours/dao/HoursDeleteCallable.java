/*
 * Empties one of the two hours tables as a Callable that returns Unit. call hands off to
 * clearTable, which takes the holder's shared DELETE statement for the table chosen by variant and
 * runs it inside a database transaction. The statement is acquired before the transaction opens
 * and released after it ends, so it goes back to its SharedSQLiteStatement even when the delete
 * throws.
 */
package venue.hours.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HoursDeleteCallable implements Callable {
    // 0 clears the hours table, anything else the detail table.
    public final int variant;
    /**
     * Supplies the database and both delete statements; the callable keeps no state of its own
     * beyond the variant.
     */
    public final VenueHoursDaoHolder holder;

    public HoursDeleteCallable(final VenueHoursDaoHolder holder, final int variant) {
      this.variant = variant;
      this.holder = holder;
    }

    public final Unit clearTable() {
      Unit _result = Unit.INSTANCE;
      switch (variant) {
        case 0:
          {
            final SharedSQLiteStatement statement = holder.deleteAllHours;
            final RoomDatabase database = holder.database;
            final SupportSQLiteStatement stmt = statement.acquire();
            try {
              database.beginTransaction();
              // endTransaction in this finally commits only when setTransactionSuccessful was
              // reached, so a throwing executeUpdateDelete rolls the delete back and the exception
              // propagates out of call.
              try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
              } finally {
                database.endTransaction();
              }
            } finally {
              statement.release(stmt);
            }
            return _result;
          }
        default:
          {
            final SharedSQLiteStatement statement = holder.deleteAllDetailHours;
            final RoomDatabase database = holder.database;
            final SupportSQLiteStatement stmt = statement.acquire();
            try {
              database.beginTransaction();
              try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
              } finally {
                database.endTransaction();
              }
            } finally {
              statement.release(stmt);
            }
            return _result;
          }
      }
    }

    @Override
    public final Object call() {
      Unit _result = Unit.INSTANCE;
      // Both branches run clearTable, which makes the table choice again from variant, so the
      // result is always Unit.INSTANCE.
      switch (variant) {
        case 0:
          clearTable();
          return _result;
        default:
          clearTable();
          return _result;
      }
    }
  }
