/*
 * Declares the DBFlow database's name and schema version; the class only holds constants and
 * throws if it is ever instantiated.
 */
package biz.te2.seasonpasses.database;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {

    private AppDatabase() {
        throw new AssertionError();
    }

    public static final String NAME = "KingsIslandDatabase";
    public static final int VERSION = 8;
}
