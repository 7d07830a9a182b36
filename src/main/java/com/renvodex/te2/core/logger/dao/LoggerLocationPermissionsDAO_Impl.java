/*
 * Stores location permission records in Room and exposes them as observable single results.
 * Inserts and updates each run inside their own transaction on the database passed to the
 * constructor, using adapters built once and reused. The two queries return LiveData that reruns
 * whenever the LocationPermissionsEntity table changes, delivering one mapped entity or null. The
 * log date crosses the database boundary as a Long timestamp through DateConverter.
 */
package com.renvodex.te2.core.logger.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvodex.te2.core.entity.LocationPermissionsEntity;
import com.renvodex.te2.core.util.DateConverter;

import java.util.Date;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class LoggerLocationPermissionsDAO_Impl implements LoggerLocationPermissionsDAO {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE with nullif on uid. A uid of 0 becomes NULL so the database can assign
   * a key, and a row that conflicts with a nonzero uid is replaced.
   */
  private final EntityInsertionAdapter<LocationPermissionsEntity> __insertionAdapterOfLocationPermissionsEntity;

  /**
   * Rewrites every column of the row whose uid matches. OR REPLACE resolves a constraint conflict
   * by removing the conflicting row instead of failing.
   */
  private final EntityDeletionOrUpdateAdapter<LocationPermissionsEntity> __updateAdapterOfLocationPermissionsEntity;

  public LoggerLocationPermissionsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationPermissionsEntity = new EntityInsertionAdapter<LocationPermissionsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocationPermissionsEntity` (`uid`,`location_permission`,`date_of_log`,`event_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationPermissionsEntity value) {
        stmt.bindLong(1, value.getUid());
        if (value.getLocationPermission() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocationPermission());
        }
        // A null date is bound as SQL NULL; otherwise its timestamp is stored as a long.
        final Long _tmp;
        _tmp = DateConverter.dateToTimestamp(value.getDateOfLog());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // eventId is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(4, value.getEventId());
      }
    };
    this.__updateAdapterOfLocationPermissionsEntity = new EntityDeletionOrUpdateAdapter<LocationPermissionsEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `LocationPermissionsEntity` SET `uid` = ?,`location_permission` = ?,`date_of_log` = ?,`event_id` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationPermissionsEntity value) {
        stmt.bindLong(1, value.getUid());
        if (value.getLocationPermission() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocationPermission());
        }
        final Long _tmp;
        _tmp = DateConverter.dateToTimestamp(value.getDateOfLog());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        stmt.bindLong(4, value.getEventId());
        // The uid is bound twice: at index 1 as the new value and at index 5 to pick the row, so
        // the key itself never changes. When no row has that uid, nothing is updated.
        stmt.bindLong(5, value.getUid());
      }
    };
  }

  @Override
  public void insertLoggerHasPermissions(LocationPermissionsEntity permissionEntity) {
    // Throws when called from within a suspending transaction, which this blocking transaction may
    // not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id is not returned to the caller. A failure skips setTransactionSuccessful, so
      // endTransaction rolls back.
      __insertionAdapterOfLocationPermissionsEntity.insert(permissionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLoggerHasPermissions(LocationPermissionsEntity permissionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but that count is discarded here, so a missing
      // row goes unnoticed by the caller.
      __updateAdapterOfLocationPermissionsEntity.handle(permissionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<LocationPermissionsEntity> getDetail(long eventId) {
    final String _sql = "SELECT * FROM LocationPermissionsEntity WHERE event_id = ?";
    // One argument slot, filled with eventId before the LiveData is created; every rerun uses that
    // same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // Reruns the Callable whenever the tracker sees LocationPermissionsEntity change; the query
    // runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"LocationPermissionsEntity"}, false, new Callable<LocationPermissionsEntity>() {
      @Override
      public LocationPermissionsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfLocationPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "location_permission");
          final int _cursorIndexOfDateOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_log");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final LocationPermissionsEntity _result;
          // Only the first row is read. The query has no ORDER BY, so if several rows share this
          // event_id, which one is returned is not fixed.
          if(_cursor.moveToFirst()) {
            _result = new LocationPermissionsEntity();
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _result.setUid(_tmpUid);
            final String _tmpLocationPermission;
            _tmpLocationPermission = _cursor.getString(_cursorIndexOfLocationPermission);
            _result.setLocationPermission(_tmpLocationPermission);
            final Date _tmpDateOfLog;
            final Long _tmp;
            // Checked before getLong because a primitive cannot carry NULL; a missing date stays a
            // null Date.
            if (_cursor.isNull(_cursorIndexOfDateOfLog)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateOfLog);
            }
            _tmpDateOfLog = DateConverter.fromTimestamp(_tmp);
            _result.setDateOfLog(_tmpDateOfLog);
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            _result.setEventId(_tmpEventId);
          } else {
            // When no row matches, observers receive null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is reused across reruns, so it is released to the pool only when the
      // Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<LocationPermissionsEntity> getLastPermissionRecorded() {
    // Orders by event_id descending with LIMIT 1, so at most one row comes back: the one with the
    // highest event_id.
    final String _sql = "SELECT * FROM LocationPermissionsEntity ORDER BY event_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"LocationPermissionsEntity"}, false, new Callable<LocationPermissionsEntity>() {
      @Override
      public LocationPermissionsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfLocationPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "location_permission");
          final int _cursorIndexOfDateOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_log");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final LocationPermissionsEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new LocationPermissionsEntity();
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _result.setUid(_tmpUid);
            final String _tmpLocationPermission;
            _tmpLocationPermission = _cursor.getString(_cursorIndexOfLocationPermission);
            _result.setLocationPermission(_tmpLocationPermission);
            final Date _tmpDateOfLog;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDateOfLog)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateOfLog);
            }
            _tmpDateOfLog = DateConverter.fromTimestamp(_tmp);
            _result.setDateOfLog(_tmpDateOfLog);
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            _result.setEventId(_tmpEventId);
          } else {
            // An empty table delivers null to observers.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only on finalization, for the same reuse reason as in getDetail.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
