/*
 * Persists logger events in a Room database and reads them back as observable lists. Inserts and
 * the bulk delete each run inside their own transaction. The two queries return LiveData that
 * reruns its query whenever the LoggerEventsEntity table changes. Rows map field by field to
 * LoggerEventsEntity, and the log date is stored as a Long timestamp through DateConverter in both
 * directions. The database handed to the constructor is shared by the insertion adapter, the
 * shared delete statement and every query.
 */
package com.renvodex.te2.core.logger.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvodex.te2.core.entity.LoggerEventsEntity;
import com.renvodex.te2.core.util.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class LoggerEventsDAO_Impl implements LoggerEventsDAO {
  private final RoomDatabase __db;

  /**
   * Writes one entity per call with INSERT OR REPLACE. A uid of 0 is turned into NULL by nullif so
   * the database can assign a key, while a nonzero uid replaces any row that conflicts with it.
   */
  private final EntityInsertionAdapter<LoggerEventsEntity> __insertionAdapterOfLoggerEventsEntity;

  /**
   * Pooled DELETE statement; callers must acquire it and release it after use, as clearEvents
   * does.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearEvents;

  public LoggerEventsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoggerEventsEntity = new EntityInsertionAdapter<LoggerEventsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LoggerEventsEntity` (`uid`,`type`,`filter`,`data`,`date_of_log`,`exportFilter`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoggerEventsEntity value) {
        // Bound as a primitive, so an unset uid arrives as 0 and is then nulled by the query.
        stmt.bindLong(1, value.getUid());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getFilter() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilter());
        }
        if (value.getData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData());
        }
        // The Date is converted to a Long first so that a null date binds SQL NULL rather than a
        // number.
        final Long _tmp;
        _tmp = DateConverter.dateToTimestamp(value.getDateOfLog());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getExportFilter() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExportFilter());
        }
      }
    };
    this.__preparedStmtOfClearEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LoggerEventsEntity";
        return _query;
      }
    };
  }

  @Override
  public long insertLogEvent(LoggerEventsEntity loggerEvent) {
    // Throws if the current thread is inside a suspending transaction, where this blocking
    // transaction is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row. If binding or the insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back.
      final long _result = __insertionAdapterOfLoggerEventsEntity.insertAndReturnId(loggerEvent);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearEvents() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and handed back in the finally block
    // after it ends, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearEvents.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; the count of changed rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearEvents.release(_stmt);
    }
  }

  @Override
  public LiveData<List<LoggerEventsEntity>> getUnfilteredEvents() {
    // Highest uid first; the query has no parameters, so it is acquired with zero argument slots.
    final String _sql = "SELECT * FROM LoggerEventsEntity ORDER BY uid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns the Callable each time the invalidation tracker reports a change to
    // LoggerEventsEntity; false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"LoggerEventsEntity"}, false, new Callable<List<LoggerEventsEntity>>() {
      @Override
      public List<LoggerEventsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // rather than reading the wrong field.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDateOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_log");
          final int _cursorIndexOfExportFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "exportFilter");
          // Sized from the row count, so an empty table yields an empty list, not null.
          final List<LoggerEventsEntity> _result = new ArrayList<LoggerEventsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LoggerEventsEntity _item;
            _item = new LoggerEventsEntity();
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpFilter;
            _tmpFilter = _cursor.getString(_cursorIndexOfFilter);
            _item.setFilter(_tmpFilter);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            _item.setData(_tmpData);
            final Date _tmpDateOfLog;
            final Long _tmp;
            // Cursor.getLong returns a primitive and cannot express NULL, so this check keeps a
            // missing date as a null Date.
            if (_cursor.isNull(_cursorIndexOfDateOfLog)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateOfLog);
            }
            _tmpDateOfLog = DateConverter.fromTimestamp(_tmp);
            _item.setDateOfLog(_tmpDateOfLog);
            final String _tmpExportFilter;
            _tmpExportFilter = _cursor.getString(_cursorIndexOfExportFilter);
            _item.setExportFilter(_tmpExportFilter);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same bound query serves every rerun, so it is released back to the pool only when this
      // Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<LoggerEventsEntity>> getFilteredEvents(String[] filters) {
    // The SQL is built at call time because the IN list needs one placeholder per filter.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM LoggerEventsEntity WHERE exportFilter IN (");
    // filters must be non-null, since its length is read directly.
    final int _inputSize = filters.length;
    // For filters {"a", "b"} this appends "?,?", giving "IN (?,?)", and the loop below binds "a"
    // at index 1 and "b" at index 2. An empty array appends no placeholders and binds nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY uid DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : filters) {
      // A null entry binds SQL NULL, which never satisfies IN, so it matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding happens once above, not inside the Callable, so every rerun repeats the same filter
    // values.
    return __db.getInvalidationTracker().createLiveData(new String[]{"LoggerEventsEntity"}, false, new Callable<List<LoggerEventsEntity>>() {
      @Override
      public List<LoggerEventsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDateOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_log");
          final int _cursorIndexOfExportFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "exportFilter");
          final List<LoggerEventsEntity> _result = new ArrayList<LoggerEventsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LoggerEventsEntity _item_1;
            _item_1 = new LoggerEventsEntity();
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item_1.setUid(_tmpUid);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item_1.setType(_tmpType);
            final String _tmpFilter;
            _tmpFilter = _cursor.getString(_cursorIndexOfFilter);
            _item_1.setFilter(_tmpFilter);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            _item_1.setData(_tmpData);
            final Date _tmpDateOfLog;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDateOfLog)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateOfLog);
            }
            _tmpDateOfLog = DateConverter.fromTimestamp(_tmp);
            _item_1.setDateOfLog(_tmpDateOfLog);
            final String _tmpExportFilter;
            _tmpExportFilter = _cursor.getString(_cursorIndexOfExportFilter);
            _item_1.setExportFilter(_tmpExportFilter);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
