/*
 * Singleton status variant of RenviDex printed as "TempClosed"; any instance of this class
 * compares equal and shares one fixed hash code.
 */
package venue.status;

public final class TempClosedStatus extends RenviDex {

    public static final TempClosedStatus instance = new TempClosedStatus();


    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof TempClosedStatus);
    }

    @Override
    public final int hashCode() {
        return -1237883365;
    }

    @Override
    public final String toString() {
        return "TempClosed";
    }
}
