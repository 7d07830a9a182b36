/*
 * Singleton route with the fixed key "createPassword" that inherits default options, no deep links
 * and no arguments from SimpleRouteBase. All instances compare equal and share one hash.
 */
package app.navigation;

public final class CreatePassword extends SimpleRouteBase {
    public static final CreatePassword INSTANCE = new CreatePassword();

    @Override // navigation.NavEntry
    public String getKey() {
        return "createPassword";
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof CreatePassword);
    }

    public int hashCode() {
        return 1612768244;
    }

    public String toString() {
        return "CreatePassword";
    }
}
