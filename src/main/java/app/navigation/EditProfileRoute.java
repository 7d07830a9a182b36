/*
 * Navigation route keyed "editProfile", reached through INSTANCE, with no arguments or deep links
 * of its own.
 */
package app.navigation;

public final class EditProfileRoute extends SimpleRouteBase {
    public static final EditProfileRoute INSTANCE = new EditProfileRoute();

    @Override
    public String getKey() {
        return "editProfile";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditProfileRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash agrees with equals, which accepts any instance of this final class.
        return -1577082083;
    }

    public String toString() {
        return "EditProfile";
    }
}
