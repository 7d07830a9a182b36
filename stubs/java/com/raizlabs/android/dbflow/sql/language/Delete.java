/* Stand-in for DBFlow (no registry serves it): the members that program B's season passes call, doing the real work on Android's SQLite. */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public final class Delete {
    private Delete() {
    }

    /** Deletes the rows of a table that meet all the conditions (every row without one). */
    public static <T> void table(Class<T> table, SQLOperator... conditions) {
        OperatorGroup group = OperatorGroup.clause();
        for (SQLOperator c : conditions) {
            group.and(c);
        }
        List<String> args = new ArrayList<>();
        String sql = "DELETE FROM " + FlowManager.getTableName(table) + " WHERE " + group.toSql(args);
        FlowManager.getDatabaseForTable(table).getWritableDatabase().execSQL(sql, args.toArray());
    }
}
