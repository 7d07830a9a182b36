/* Stand-in for DBFlow (no registry serves it): the members that program B's season passes call, doing the real work on Android's SQLite. */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the annotation processor would list for the program: its databases with their tables, and the type converters.
 * The program's GeneratedDatabaseHolder (com.raizlabs.android.dbflow.config) fills it.
 */
public class DatabaseHolder {
    protected final Map<Class<?>, TypeConverter> typeConverters = new HashMap<>();
    protected final Map<Class<?>, List<Class<?>>> databaseTables = new LinkedHashMap<>();

    public TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return typeConverters.get(clazz);
    }

    protected void putDatabase(Class<?> databaseClass, Class<?>... tables) {
        List<Class<?>> list = new ArrayList<>();
        for (Class<?> t : tables) {
            list.add(t);
        }
        databaseTables.put(databaseClass, list);
    }
}
