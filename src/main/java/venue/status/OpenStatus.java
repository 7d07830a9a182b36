/*
 * Singleton "Open" status variant of RenviDex; any OpenStatus instance compares equal, and all
 * share one fixed hash code.
 */
package venue.status;

public final class OpenStatus extends RenviDex {

    public static final OpenStatus instance = new OpenStatus();


    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof OpenStatus);
    }

    @Override
    public final int hashCode() {
        return -1962945979;
    }

    @Override
    public final String toString() {
        return "Open";
    }
}
