/*
 * Singleton route keyed "talviLio" on HoursRouteBase, which fixes options, dispose, deep links and
 * arguments. Any TalviLio equals any other.
 */
package app.navigation;

public final class TalviLio extends HoursRouteBase {
    public static final TalviLio INSTANCE = new TalviLio();

    @Override // navigation.NavEntry
    public String getKey() {
        return "talviLio";
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof TalviLio);
    }

    public int hashCode() {
        return 1167009888;
    }

    public String toString() {
        return "TalviLio";
    }
}
