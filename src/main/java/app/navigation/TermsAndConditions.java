/*
 * Singleton SimpleRouteBase route keyed "termsAndConditions" with default options and no arguments
 * or deep links. equals accepts any TermsAndConditions, consistent with the fixed hashCode.
 */
package app.navigation;

public final class TermsAndConditions extends SimpleRouteBase {
    public static final TermsAndConditions INSTANCE = new TermsAndConditions();

    @Override // navigation.NavEntry
    public String getKey() {
        return "termsAndConditions";
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof TermsAndConditions);
    }

    public int hashCode() {
        return -254770934;
    }

    public String toString() {
        return "TermsAndConditions";
    }
}
