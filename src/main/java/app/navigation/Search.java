/*
 * Singleton route keyed "search" on SearchRouteBase, whose final members fix default options and
 * empty lists. All Search instances are equal and share one hash.
 */
package app.navigation;

public final class Search extends SearchRouteBase {
    public static final Search INSTANCE = new Search();

    @Override // navigation.NavEntry
    public String getKey() {
        return "search";
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof Search);
    }

    public int hashCode() {
        return 1284675093;
    }

    public String toString() {
        return "Search";
    }
}
