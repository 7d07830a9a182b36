/* Stand-in for DBFlow (no registry serves it): the members that program B's season passes call, doing the real work on Android's SQLite. */
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/** A cursor that reads a column by name and gives a default when it is missing or NULL. */
public class FlowCursor extends CursorWrapper {
    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private int index(String column) {
        int i = getColumnIndex(column);
        return i != -1 && !isNull(i) ? i : -1;
    }

    public String getStringOrDefault(String column) {
        int i = index(column);
        return i == -1 ? null : getString(i);
    }

    public long getLongOrDefault(String column) {
        int i = index(column);
        return i == -1 ? 0L : getLong(i);
    }

    public int getIntOrDefault(String column) {
        int i = index(column);
        return i == -1 ? 0 : getInt(i);
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }
}
