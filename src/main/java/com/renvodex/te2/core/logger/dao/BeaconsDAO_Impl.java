/*
 * Implements BeaconsDAO on a RoomDatabase. The constructor builds one insertion adapter, and its
 * SQL and bind order define how a BeaconsEntity maps onto the seven BeaconsEntity columns.
 * insertLogBeacon runs that adapter inside a transaction. getDetail binds the event id to a pooled
 * query and wraps it in LiveData from the database's invalidation tracker. That LiveData re-runs
 * the query when the table changes and maps the first cursor row back into a BeaconsEntity, or
 * null.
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

import com.renvodex.te2.core.entity.BeaconsEntity;
import com.renvodex.te2.core.util.DateConverter;

import java.util.Date;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class BeaconsDAO_Impl implements BeaconsDAO {
    private final RoomDatabase __db;

    /**
     * Built once per DAO and reused for every insert, so its query text and bind positions must
     * stay in step.
     */
    private final EntityInsertionAdapter<BeaconsEntity> __insertionAdapterOfBeaconsEntity;

    public BeaconsDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBeaconsEntity = new EntityInsertionAdapter<BeaconsEntity>(__db) {
            @Override
            public String createQuery() {
              // nullif sends a uid of 0 as NULL, so 0 means no uid was given. OR REPLACE deletes
              // any row that clashes on a key or unique constraint and writes this one in its
              // place.
              return "INSERT OR REPLACE INTO `BeaconsEntity` (`uid`,`proximity_uuid`,`date_of_log`,`boundary_transition`,`major`,`minor`,`event_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BeaconsEntity value) {
                // Positions 1 to 7 follow the column list in createQuery: uid, proximity_uuid,
                // date_of_log, boundary_transition, major, minor, event_id. Reordering either side
                // stores values in the wrong columns.
                stmt.bindLong(1, value.getUid());
                if (value.getProximityUUID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getProximityUUID());
                }
                final Long _tmp;
                // The Date is converted to a Long first, and a null result is bound as SQL NULL,
                // because unboxing a null Long into bindLong would throw.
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
                stmt.bindLong(5, value.getMajor());
                stmt.bindLong(6, value.getMinor());
                stmt.bindLong(7, value.getEventId());
            }
        };
    }

    @Override
    public void insertLogBeacon(BeaconsEntity beaconsEntity) {
        // Refuses to run inside a suspending transaction, since this insert is a blocking call.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBeaconsEntity.insert(beaconsEntity);
            // Reached only if insert did not throw; without this call, endTransaction rolls the
            // insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<BeaconsEntity> getDetail(long eventId) {
        final String _sql = "SELECT * FROM BeaconsEntity WHERE event_id = ?";
        // Takes a statement with one argument slot from Room's shared pool; finalize below hands
        // it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventId);
        // The false means the query is not run inside a transaction. The callable re-runs whenever
        // the BeaconsEntity table is invalidated, so observers see later inserts for this event
        // id.
        return __db.getInvalidationTracker().createLiveData(new String[]{"BeaconsEntity"}, false, new Callable<BeaconsEntity>() {
            @Override
            public BeaconsEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each lookup throws if the result set lacks that column, so a schema mismatch
                    // fails here instead of reading the wrong field.
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfProximityUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "proximity_uuid");
                    final int _cursorIndexOfDateOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_log");
                    final int _cursorIndexOfBoundaryTransition = CursorUtil.getColumnIndexOrThrow(_cursor, "boundary_transition");
                    final int _cursorIndexOfMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "major");
                    final int _cursorIndexOfMinor = CursorUtil.getColumnIndexOrThrow(_cursor, "minor");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
                    final BeaconsEntity _result;
                    // Only the first row is mapped. If several rows share one event_id the rest
                    // are ignored, and if there is none the LiveData holds null.
                    if(_cursor.moveToFirst()) {
                        _result = new BeaconsEntity();
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        _result.setUid(_tmpUid);
                        final String _tmpProximityUUID;
                        _tmpProximityUUID = _cursor.getString(_cursorIndexOfProximityUUID);
                        _result.setProximityUUID(_tmpProximityUUID);
                        final Date _tmpDateOfLog;
                        final Long _tmp;
                        // Checked for NULL first because getLong returns a primitive and cannot
                        // report a missing date.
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
                        final int _tmpMajor;
                        _tmpMajor = _cursor.getInt(_cursorIndexOfMajor);
                        _result.setMajor(_tmpMajor);
                        final int _tmpMinor;
                        _tmpMinor = _cursor.getInt(_cursorIndexOfMinor);
                        _result.setMinor(_tmpMinor);
                        final long _tmpEventId;
                        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                        _result.setEventId(_tmpEventId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in finally, so the cursor is released even when mapping throws.
                    _cursor.close();
                }
            }

            // Returns the pooled statement when the callable is garbage-collected; until then,
            // every re-run of the query reuses it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
