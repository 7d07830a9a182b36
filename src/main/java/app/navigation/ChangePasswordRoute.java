/*
 * Navigation route keyed "changePassword", exposed through the shared INSTANCE, declaring no
 * arguments or deep links of its own.
 */
package app.navigation;

public final class ChangePasswordRoute extends SimpleRouteBase {
    public static final ChangePasswordRoute INSTANCE = new ChangePasswordRoute();

    @Override
    public String getKey() {
        return "changePassword";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangePasswordRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed hash matches equals, under which every instance of this final class is the same
        // route.
        return 252100301;
    }

    public String toString() {
        return "ChangePassword";
    }
}
