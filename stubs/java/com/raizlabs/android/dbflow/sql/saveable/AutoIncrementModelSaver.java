/* Stand-in for DBFlow (no registry serves it): the members that program B's season passes call, doing the real work on Android's SQLite. */
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** Inserts without the id column when the model has none yet, then writes the new row id back into the model. */
public class AutoIncrementModelSaver<T> extends ModelSaver<T> {
    @Override
    public long insert(T model, DatabaseWrapper wrapper) {
        Number current = getModelAdapter().getAutoIncrementingId(model);
        boolean hasId = current != null && current.longValue() > 0;
        DatabaseStatement statement = wrapper.compileStatement(hasId
                ? getModelAdapter().getCompiledStatementQuery() : getModelAdapter().getInsertStatementQuery());
        try {
            if (hasId) {
                getModelAdapter().bindToStatement(statement, model);
            } else {
                getModelAdapter().bindToInsertStatement(statement, model, 0);
            }
            long id = statement.executeInsert();
            if (id > -1) {
                getModelAdapter().updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }
}
