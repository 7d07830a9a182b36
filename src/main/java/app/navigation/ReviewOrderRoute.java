/*
 * Order-flow route keyed "reviewOrder", reached through INSTANCE, with no arguments and fixed nav
 * options from its base.
 */
package app.navigation;

public final class ReviewOrderRoute extends OrderFlowRoute {
    public static final ReviewOrderRoute INSTANCE = new ReviewOrderRoute();

    @Override
    public String getKey() {
        return "reviewOrder";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReviewOrderRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash in agreement with the type-only equality check.
        return -1331188565;
    }

    public String toString() {
        return "ReviewOrder";
    }
}
