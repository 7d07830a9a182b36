/*
 * Singleton route keyed "privacyPolicy" that inherits SimpleRouteBase's default options and empty
 * lists. Any PrivacyPolicy equals any other, consistent with the constant hashCode.
 */
package app.navigation;

public final class PrivacyPolicy extends SimpleRouteBase {
    public static final PrivacyPolicy INSTANCE = new PrivacyPolicy();

    @Override // navigation.NavEntry
    public String getKey() {
        return "privacyPolicy";
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof PrivacyPolicy);
    }

    public int hashCode() {
        return 1655742008;
    }

    public String toString() {
        return "PrivacyPolicy";
    }
}
