/*
 * Lets one Room SharedSQLiteStatement subclass serve several DELETE statements. createQuery picks
 * the SQL from queryId, and Room reuses the compiled statement.
 */
package app.ui3;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteQuery extends SharedSQLiteStatement {

    /**
     * Id 0 deletes one worker's tags, and its '?' must be bound with a work_spec_id. Ids 1 to 11
     * clear a whole table.
     */
    public final int queryId;
    /**
     * Stored here but not read.
     */
    public final Object owner;

    public DeleteQuery(Object owner, RoomDatabase database, int queryId) {
        super(database);
        this.queryId = queryId;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (queryId) {
            case 0:
                return "DELETE FROM worktag WHERE work_spec_id=?";
            case 1:
                return "DELETE FROM mobileCta";
            case 2:
                return "DELETE FROM mobileProductCategory";
            case 3:
                // The surrounding whitespace is part of the SQL text.
                return "\n            DELETE FROM pois\n        ";
            case 4:
                return "DELETE FROM poiWaitTimes";
            case 5:
                return "DELETE FROM walletCategory";
            case 6:
                return "DELETE FROM Ticket";
            case 7:
                return "DELETE FROM FAVORITES";
            case 8:
                return "DELETE FROM eventsOperatingHours";
            case 9:
                return "DELETE FROM operatingHoursOperatings";
            case 10:
                return "DELETE FROM operatingHoursShows";
            case 11:
                return "DELETE FROM renviDex";
            // Any unmatched id, including a negative one or 12, clears richpush.
            default:
                return "DELETE FROM richpush";
        }
    }
}
