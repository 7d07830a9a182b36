/* Stand-in for DBFlow (no registry serves it): the members that program B's season passes call, doing the real work on Android's SQLite. */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> implements ModelQueriable<T> {
    private final From<T> from;
    private final OperatorGroup group = OperatorGroup.clause();
    private final List<String> orders = new ArrayList<>();

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        group.and(condition);
        return this;
    }

    public Where<T> orderBy(NameAlias column, boolean ascending) {
        orders.add(column.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    private FlowCursor query(DatabaseWrapper wrapper, String limit) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<String> args = new ArrayList<>();
        // Selects every column whatever properties Select got, unlike DBFlow, which lists only
        // those; a count is COUNT(*) here, where DBFlow's selectCountOf counts the given columns.
        StringBuilder sql = new StringBuilder("SELECT ").append(from.select.count ? "COUNT(*)" : "*")
                .append(" FROM ").append(adapter.getTableName())
                .append(" WHERE ").append(group.toSql(args));
        if (!orders.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(", ", orders));
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        return wrapper.rawQuery(sql.toString(), args.toArray(new String[0]));
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(from.table).getWritableDatabase();
    }

    @Override
    public CursorResult<T> queryResults() {
        return new CursorResult<>(FlowManager.getModelAdapter(from.table), query(database(), null));
    }

    @Override
    public List<T> queryList() {
        return queryResults().toListClose();
    }

    @Override
    public T querySingle() {
        List<T> list = new CursorResult<>(FlowManager.getModelAdapter(from.table), query(database(), "1")).toListClose();
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        try (FlowCursor cursor = query(wrapper, null)) {
            if (from.select.count) {
                return cursor.moveToFirst() && cursor.getLong(0) > 0;
            }
            return cursor.getCount() > 0;
        }
    }
}
