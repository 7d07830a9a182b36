/* Stand-in for DBFlow (no registry serves it): the members that program B's season passes call, doing the real work on Android's SQLite. */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** column = value, or column IS NULL for a null value. */
public class Operator<T> implements SQLOperator {
    private final NameAlias column;
    private final Object value;

    public static <T> Operator<T> op(NameAlias column, Object value) {
        return new Operator<>(column, value);
    }

    private Operator(NameAlias column, Object value) {
        this.column = column;
        this.value = value;
    }

    @Override
    public String toSql(List<String> args) {
        if (value == null) {
            return column.getQuery() + " IS NULL";
        }
        args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        return column.getQuery() + "=?";
    }
}
