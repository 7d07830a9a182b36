/*
 * Route keyed "faq"; being a TopLevelRoute, it gets fixed nav options and cannot add arguments or
 * deep links.
 */
package app.navigation;

public final class FaqRoute extends TopLevelRoute {
    public static final FaqRoute INSTANCE = new FaqRoute();

    @Override
    public String getKey() {
        return "faq";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FaqRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, agreeing with the type-only equals check.
        return 264246460;
    }

    public String toString() {
        return "Faq";
    }
}
