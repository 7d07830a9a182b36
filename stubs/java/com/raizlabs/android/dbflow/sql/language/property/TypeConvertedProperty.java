/* Stand-in for DBFlow (no registry serves it): the members that program B's season passes call, doing the real work on Android's SQLite. */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;

/** A column whose model value (V) goes through a TypeConverter to its stored value (T). */
public class TypeConvertedProperty<T, V> extends Property<V> {
    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB, TypeConverterGetter getter) {
        super(table, columnName);
        this.getter = getter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public com.raizlabs.android.dbflow.sql.language.Operator<V> eq(V value) {
        Object stored = value == null ? null : getter.getTypeConverter(getTable()).getDBValue(value);
        return com.raizlabs.android.dbflow.sql.language.Operator.op(getNameAlias(), stored);
    }
}
