/* Stand-in for DBFlow (no registry serves it): the members that program B's season passes call, doing the real work on Android's SQLite. */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface ModelQueriable<T> {
    CursorResult<T> queryResults();

    List<T> queryList();

    T querySingle();
}
