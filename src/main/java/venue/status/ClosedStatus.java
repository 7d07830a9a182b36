/*
 * Singleton "Closed" status variant of RenviDex; any ClosedStatus instance compares equal, and all
 * share one fixed hash code.
 */
package venue.status;

public final class ClosedStatus extends RenviDex {

    public static final ClosedStatus instance = new ClosedStatus();


    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ClosedStatus);
    }

    @Override
    public final int hashCode() {
        return -1247380825;
    }

    @Override
    public final String toString() {
        return "Closed";
    }
}
