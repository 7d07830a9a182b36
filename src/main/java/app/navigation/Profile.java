/*
 * Singleton SimpleRouteBase route keyed "profile" with no arguments or deep links. equals accepts
 * any Profile, and hashCode is a fixed constant to match.
 */
package app.navigation;

public final class Profile extends SimpleRouteBase {
    public static final Profile INSTANCE = new Profile();

    @Override // navigation.NavEntry
    public String getKey() {
        return "profile";
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof Profile);
    }

    public int hashCode() {
        return 1666750343;
    }

    public String toString() {
        return "Profile";
    }
}
