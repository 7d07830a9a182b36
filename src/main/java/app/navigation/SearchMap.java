/*
 * Singleton route keyed "searchMap" that takes everything except its key and identity methods from
 * SearchRouteBase, so it has no arguments or deep links.
 */
package app.navigation;

public final class SearchMap extends SearchRouteBase {
    public static final SearchMap INSTANCE = new SearchMap();

    @Override // navigation.NavEntry
    public String getKey() {
        return "searchMap";
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof SearchMap);
    }

    public int hashCode() {
        return -697801977;
    }

    public String toString() {
        return "SearchMap";
    }
}
