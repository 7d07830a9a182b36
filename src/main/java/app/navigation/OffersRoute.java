/*
 * Route keyed "offers"; being a TopLevelRoute, it has fixed nav options and no arguments or deep
 * links.
 */
package app.navigation;

public final class OffersRoute extends TopLevelRoute {
    public static final OffersRoute INSTANCE = new OffersRoute();

    @Override
    public String getKey() {
        return "offers";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OffersRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, in line with equals accepting every instance.
        return -246710735;
    }

    public String toString() {
        return "Offers";
    }
}
