/*
 * Records venue monitoring entries in Room and observes them per event. Each insert runs in its
 * own transaction through an adapter built once in the constructor. getDetail returns LiveData
 * that rereads the VenueMonitorEntity table whenever it changes, mapping one row or null. Dates
 * are stored as Long timestamps via DateConverter.
 */
package com.renvodex.te2.core.logger.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvodex.te2.core.entity.VenueMonitorEntity;
import com.renvodex.te2.core.util.DateConverter;

import java.util.Date;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class VenueMonitorDAO_Impl implements VenueMonitorDAO {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE; a uid of 0 becomes NULL through nullif so a key can be assigned, while
   * a nonzero uid replaces a conflicting row.
   */
  private final EntityInsertionAdapter<VenueMonitorEntity> __insertionAdapterOfVenueMonitorEntity;

  public VenueMonitorDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVenueMonitorEntity = new EntityInsertionAdapter<VenueMonitorEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `VenueMonitorEntity` (`uid`,`venueId`,`date_of_log`,`boundary_transition`,`event_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VenueMonitorEntity value) {
        stmt.bindLong(1, value.getUid());
        if (value.getVenueId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVenueId());
        }
        final Long _tmp;
        // A null date binds SQL NULL instead of a timestamp.
        _tmp = DateConverter.dateToTimestamp(value.getDateOfLog());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getBoundaryTransition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBoundaryTransition());
        }
        // eventId is a primitive and is always bound; it is the column that getDetail filters on.
        stmt.bindLong(5, value.getEventId());
      }
    };
  }

  @Override
  public void monitorNewVenue(VenueMonitorEntity venueMonitorEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // No row id is returned. A failure skips setTransactionSuccessful, so endTransaction rolls
      // back.
      __insertionAdapterOfVenueMonitorEntity.insert(venueMonitorEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<VenueMonitorEntity> getDetail(long eventId) {
    final String _sql = "SELECT * FROM VenueMonitorEntity WHERE event_id = ?";
    // Single parameter, bound to eventId before the LiveData exists, so every rerun keeps the same
    // id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // The Callable reruns on each change to VenueMonitorEntity, outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VenueMonitorEntity"}, false, new Callable<VenueMonitorEntity>() {
      @Override
      public VenueMonitorEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venueId");
          final int _cursorIndexOfDateOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_log");
          final int _cursorIndexOfBoundaryTransition = CursorUtil.getColumnIndexOrThrow(_cursor, "boundary_transition");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final VenueMonitorEntity _result;
          // Only the first matching row is mapped. Without ORDER BY, which row that is among
          // several for one event_id is not fixed.
          if(_cursor.moveToFirst()) {
            _result = new VenueMonitorEntity();
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _result.setUid(_tmpUid);
            final String _tmpVenueId;
            _tmpVenueId = _cursor.getString(_cursorIndexOfVenueId);
            _result.setVenueId(_tmpVenueId);
            final Date _tmpDateOfLog;
            final Long _tmp;
            // The null check keeps a missing date as null, which a primitive getLong could not
            // express.
            if (_cursor.isNull(_cursorIndexOfDateOfLog)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateOfLog);
            }
            _tmpDateOfLog = DateConverter.fromTimestamp(_tmp);
            _result.setDateOfLog(_tmpDateOfLog);
            final String _tmpBoundaryTransition;
            _tmpBoundaryTransition = _cursor.getString(_cursorIndexOfBoundaryTransition);
            _result.setBoundaryTransition(_tmpBoundaryTransition);
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            _result.setEventId(_tmpEventId);
          } else {
            // When no row exists for this event_id, observers receive null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query is returned to the pool only when the Callable is finalized, since each
      // rerun reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
