/* Stand-in for DBFlow (no registry serves it): the members that program B's season passes call, doing the real work on Android's SQLite. */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class CursorResult<T> {
    private final ModelAdapter<T> adapter;
    private final FlowCursor cursor;

    CursorResult(ModelAdapter<T> adapter, FlowCursor cursor) {
        this.adapter = adapter;
        this.cursor = cursor;
    }

    public List<T> toList() {
        List<T> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            } while (cursor.moveToNext());
        }
        return list;
    }

    public void close() {
        cursor.close();
    }

    public List<T> toListClose() {
        try {
            return toList();
        } finally {
            cursor.close();
        }
    }
}
