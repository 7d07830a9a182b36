/*
 * Supplies the SQL for a shared Room delete statement, and the query is chosen by the queryType
 * given at construction.
 */
package events;

import androidx.room.RoomDatabase;
import sql.SharedSQLiteStatement;

public final class DeleteEventsStatement extends SharedSQLiteStatement {
    public final int queryType;

    public DeleteEventsStatement(RoomDatabase roomdatabase, int queryType) {
        super(roomdatabase);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        // Type 0 deletes the single row bound to the eventId placeholder, and any other value,
        // such as 1 or -1, deletes every row in events.
        switch (queryType) {
        case 0:
            return "DELETE FROM events WHERE eventId = ?";

        default:
            return "DELETE FROM events";
        }
    }
}
