/* Stand-in for DBFlow (no registry serves it): the members that program B's season passes call, doing the real work on Android's SQLite. */
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One database: its SQLite file, named and versioned by the class's @Database, and one adapter per table. */
public class DatabaseDefinition {
    private final Map<Class<?>, ModelAdapter<?>> adapters = new LinkedHashMap<>();
    private final SQLiteOpenHelper helper;
    private DatabaseWrapper wrapper;

    DatabaseDefinition(Class<?> databaseClass, List<Class<?>> tables, DatabaseHolder holder) {
        for (Class<?> table : tables) {
            adapters.put(table, newAdapter(table, holder));
        }
        Database db = databaseClass.getAnnotation(Database.class);
        helper = new SQLiteOpenHelper(FlowManager.getContext(), db.name() + ".db", null, db.version()) {
            @Override
            public void onConfigure(SQLiteDatabase database) {
                // Foreign keys are always enforced here; DBFlow turns them on only when the
                // @Database asks for it with foreignKeyConstraintsEnforced.
                database.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase database) {
                for (ModelAdapter<?> adapter : adapters.values()) {
                    database.execSQL(adapter.getCreationQuery());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                // Only the creation queries run again here, whereas DBFlow also applies the
                // database's migrations between the two versions.
                onCreate(database);
            }
        };
    }

    private ModelAdapter<?> newAdapter(Class<?> table, DatabaseHolder holder) {
        try {
            Class<?> adapterClass = Class.forName(table.getName() + "_Table");
            try {
                return (ModelAdapter<?>) adapterClass.getConstructor(DatabaseHolder.class, DatabaseDefinition.class)
                        .newInstance(holder, this);
            } catch (NoSuchMethodException e) {
                return (ModelAdapter<?>) adapterClass.getConstructor(DatabaseDefinition.class).newInstance(this);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No table adapter for " + table, e);
        }
    }

    public ModelAdapter<?> getModelAdapter(Class<?> table) {
        ModelAdapter<?> adapter = adapters.get(table);
        if (adapter == null) {
            throw new IllegalArgumentException("Table " + table + " is not in this database");
        }
        return adapter;
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (wrapper == null) {
            wrapper = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return wrapper;
    }

    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    synchronized void close() {
        helper.close();
        wrapper = null;
    }
}
