/*
 * Implements LocationHistoryDAO on a RoomDatabase. The constructor builds one insertion adapter
 * mapping a LocationHistoryEntity to six columns, and insertLocation runs it inside a transaction.
 * Unlike a replace-style insert, this adapter keeps the stored row when a new one clashes with it.
 * getDetail binds the event id into a pooled query whose LiveData, from the invalidation tracker,
 * re-runs on table changes and maps the first row or null.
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

import com.renvodex.te2.core.entity.LocationHistoryEntity;
import com.renvodex.te2.core.util.DateConverter;

import java.util.Date;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class LocationHistoryDAO_Impl implements LocationHistoryDAO {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LocationHistoryEntity> __insertionAdapterOfLocationHistoryEntity;

    public LocationHistoryDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocationHistoryEntity = new EntityInsertionAdapter<LocationHistoryEntity>(__db) {
            @Override
            public String createQuery() {
              // OR IGNORE leaves an existing clashing row untouched and drops the new one without
              // error. nullif turns a uid of 0 into NULL, so 0 means no uid was given.
              return "INSERT OR IGNORE INTO `LocationHistoryEntity` (`uid`,`latitude`,`longitud`,`accuracy`,`event_id`,`date_of_log`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocationHistoryEntity value) {
                // Positions follow the column list: uid, latitude, longitud, accuracy, event_id,
                // date_of_log; a change on either side must be mirrored.
                stmt.bindLong(1, value.getUid());
                stmt.bindDouble(2, value.getLatitude());
                stmt.bindDouble(3, value.getLongitud());
                // Accuracy is bound as a double but read back with getFloat, so only float
                // precision survives.
                stmt.bindDouble(4, value.getAccuracy());
                stmt.bindLong(5, value.getEventId());
                final Long _tmp;
                // The date becomes a Long first; a null result is bound as SQL NULL to avoid
                // unboxing a null into bindLong.
                _tmp = DateConverter.dateToTimestamp(value.getDateOfLog());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
            }
        };
    }

    @Override
    public void insertLocation(LocationHistoryEntity locationHistoryEntity) {
        // Stops calls from inside a suspending transaction, since this write is blocking.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLocationHistoryEntity.insert(locationHistoryEntity);
            // Set only after insert returns; if insert throws, endTransaction rolls the write
            // back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<LocationHistoryEntity> getDetail(long eventId) {
        final String _sql = "SELECT * FROM LocationHistoryEntity WHERE event_id = ?";
        // Pooled statement with one argument slot; finalize below returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventId);
        // Runs outside an explicit transaction and again on each invalidation of
        // LocationHistoryEntity, so observers see new rows for this event id.
        return __db.getInvalidationTracker().createLiveData(new String[]{"LocationHistoryEntity"}, false, new Callable<LocationHistoryEntity>() {
            @Override
            public LocationHistoryEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each index is found by column name and throws if that column is missing from
                    // the result.
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitud = CursorUtil.getColumnIndexOrThrow(_cursor, "longitud");
                    final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
                    final int _cursorIndexOfDateOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_log");
                    final LocationHistoryEntity _result;
                    // Only the first row is mapped, so other rows with the same event_id are
                    // ignored; no row yields null.
                    if(_cursor.moveToFirst()) {
                        _result = new LocationHistoryEntity();
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        _result.setUid(_tmpUid);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        _result.setLatitude(_tmpLatitude);
                        final double _tmpLongitud;
                        _tmpLongitud = _cursor.getDouble(_cursorIndexOfLongitud);
                        _result.setLongitud(_tmpLongitud);
                        final float _tmpAccuracy;
                        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
                        _result.setAccuracy(_tmpAccuracy);
                        final long _tmpEventId;
                        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                        _result.setEventId(_tmpEventId);
                        final Date _tmpDateOfLog;
                        final Long _tmp;
                        // A NULL date is detected before reading, since getLong returns a
                        // primitive and cannot signal it.
                        if (_cursor.isNull(_cursorIndexOfDateOfLog)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfDateOfLog);
                        }
                        _tmpDateOfLog = DateConverter.fromTimestamp(_tmp);
                        _result.setDateOfLog(_tmpDateOfLog);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is released even when mapping fails.
                    _cursor.close();
                }
            }

            // The statement is reused by every re-run of this query and goes back to the pool only
            // when the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
