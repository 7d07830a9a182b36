/* Stand-in for DBFlow (no registry serves it): the members that program B's season passes call, doing the real work on Android's SQLite. */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public final class FlowManager {
    private static FlowConfig config;
    private static DatabaseHolder holder;
    private static final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();

    private FlowManager() {
    }

    /** Loads the program's GeneratedDatabaseHolder, as DBFlow does, and opens nothing until a database is asked for. */
    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
        try {
            holder = (DatabaseHolder) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No GeneratedDatabaseHolder found", e);
        }
        for (DatabaseDefinition d : databases.values()) {
            d.close();
        }
        databases.clear();
    }

    public static Context getContext() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return config.context;
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        getContext();
        DatabaseDefinition d = databases.get(databaseClass);
        if (d == null) {
            if (!holder.databaseTables.containsKey(databaseClass)) {
                // DBFlow throws InvalidDBConfiguration for an unregistered database, as for an
                // unregistered table below; this stub throws IllegalArgumentException in both
                // places.
                throw new IllegalArgumentException("Database " + databaseClass + " is not declared");
            }
            d = new DatabaseDefinition(databaseClass, holder.databaseTables.get(databaseClass), holder);
            databases.put(databaseClass, d);
        }
        return d;
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        getContext();
        for (Map.Entry<Class<?>, java.util.List<Class<?>>> e : holder.databaseTables.entrySet()) {
            if (e.getValue().contains(table)) {
                return getDatabase(e.getKey());
            }
        }
        throw new IllegalArgumentException("Table " + table + " is not in any database");
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return (ModelAdapter<T>) getDatabaseForTable(table).getModelAdapter(table);
    }

    public static ModelAdapter getInstanceAdapter(Class<?> table) {
        return getModelAdapter(table);
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }
}
