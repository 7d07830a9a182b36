/*
 * Navigation route keyed "aboutThisApp", exposed through the shared INSTANCE and declaring no
 * arguments of its own.
 */
package app.navigation;

public final class AboutThisAppRoute extends SimpleRouteBase {
    public static final AboutThisAppRoute INSTANCE = new AboutThisAppRoute();

    @Override
    public String getKey() {
        return "aboutThisApp";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AboutThisAppRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash keeps hashing consistent with equals, which counts every instance of this
        // final class as the same route.
        return 5078840;
    }

    public String toString() {
        return "AboutThisApp";
    }
}
