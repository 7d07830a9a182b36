package app.ui3;

import androidx.room.RoomDatabase;

/**
 * A statement of the venue hours DAOs (VenueHoursDaoHolderA, B and C build one each over their
 * database), which only construct it.
 */
public final class DetailDaoAdapter {
    public final Object holder;
    public final RoomDatabase database;
    public final int variant;

    public DetailDaoAdapter(Object holder, RoomDatabase database, int variant) {
        this.holder = holder;
        this.database = database;
        this.variant = variant;
    }
}
