/*
 * Implements GeofenceDAO on a RoomDatabase. A single insertion adapter, built in the constructor,
 * fixes how a GeofenceEntity's eight fields map to columns, and insertLogBeacon runs it inside a
 * transaction so a failed bind or write is rolled back. getDetail binds the event id into a pooled
 * statement and returns LiveData from the invalidation tracker. That LiveData re-queries whenever
 * the GeofenceEntity table changes and maps the first matching row, or yields null when none
 * exists.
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

import com.renvodex.te2.core.entity.GeofenceEntity;
import com.renvodex.te2.core.util.DateConverter;

import java.util.Date;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class GeofenceDAO_Impl implements GeofenceDAO {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<GeofenceEntity> __insertionAdapterOfGeofenceEntity;

    public GeofenceDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Created once and reused for every insert; its SQL and its bind positions must change
        // together.
        this.__insertionAdapterOfGeofenceEntity = new EntityInsertionAdapter<GeofenceEntity>(__db) {
            @Override
            public String createQuery() {
              // nullif turns a uid of 0 into NULL, so 0 means no uid was supplied. OR REPLACE
              // removes a row that clashes on a key or unique constraint before writing this one.
              return "INSERT OR REPLACE INTO `GeofenceEntity` (`uid`,`date_of_log`,`boundary_transition`,`latitude`,`longitude`,`accuracy`,`event_id`,`id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GeofenceEntity value) {
                // Bind order matches the column list: uid, date_of_log, boundary_transition,
                // latitude, longitude, accuracy, event_id, id.
                stmt.bindLong(1, value.getUid());
                final Long _tmp;
                // A null converted timestamp is bound as SQL NULL; passing it straight to bindLong
                // would throw on unboxing.
                _tmp = DateConverter.dateToTimestamp(value.getDateOfLog());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                if (value.getBoundaryTransition() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBoundaryTransition());
                }
                // Coordinates and accuracy are bound as doubles. Accuracy is read back with
                // getFloat, so it keeps only float precision on the round trip.
                stmt.bindDouble(4, value.getLatitude());
                stmt.bindDouble(5, value.getLongitude());
                stmt.bindDouble(6, value.getAccuracy());
                stmt.bindLong(7, value.getEventId());
                // id is a nullable String, so a missing id is stored as NULL rather than as text.
                if (value.getId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getId());
                }
            }
        };
    }

    @Override
    public void insertLogBeacon(GeofenceEntity geofenceEntity) {
        // Blocks use from inside a suspending transaction, because this insert runs synchronously.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGeofenceEntity.insert(geofenceEntity);
            // Marks success only after insert returns, so an exception leaves the transaction to
            // be rolled back by endTransaction.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<GeofenceEntity> getDetail(long eventId) {
        final String _sql = "SELECT * FROM GeofenceEntity WHERE event_id = ?";
        // One argument slot for the event id; the statement comes from Room's pool and is released
        // in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventId);
        // Re-runs on each invalidation of GeofenceEntity, outside an explicit transaction, so the
        // LiveData tracks later inserts or replacements for this event.
        return __db.getInvalidationTracker().createLiveData(new String[]{"GeofenceEntity"}, false, new Callable<GeofenceEntity>() {
            @Override
            public GeofenceEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are resolved by name and throw if a column is absent, so they
                    // do not depend on the SELECT * order.
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfDateOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_log");
                    final int _cursorIndexOfBoundaryTransition = CursorUtil.getColumnIndexOrThrow(_cursor, "boundary_transition");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final GeofenceEntity _result;
                    // Maps only the first row; extra rows with the same event_id are skipped, and
                    // an empty result gives null.
                    if(_cursor.moveToFirst()) {
                        _result = new GeofenceEntity();
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        _result.setUid(_tmpUid);
                        final Date _tmpDateOfLog;
                        final Long _tmp;
                        // NULL is tested before reading because getLong yields a primitive and
                        // cannot carry a missing date.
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
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        _result.setLatitude(_tmpLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        _result.setLongitude(_tmpLongitude);
                        final float _tmpAccuracy;
                        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
                        _result.setAccuracy(_tmpAccuracy);
                        final long _tmpEventId;
                        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                        _result.setEventId(_tmpEventId);
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _result.setId(_tmpId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even if a getter or setter throws.
                    _cursor.close();
                }
            }

            // The pooled statement is shared by every run of this query, so it is returned to the
            // pool only when the callable itself is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
