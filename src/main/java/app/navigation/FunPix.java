/*
 * Singleton SimpleRouteBase route keyed "funPix" with no arguments or deep links. Equality holds
 * for any FunPix, consistent with its constant hashCode.
 */
package app.navigation;

public final class FunPix extends SimpleRouteBase {
    public static final FunPix INSTANCE = new FunPix();

    @Override // navigation.NavEntry
    public String getKey() {
        return "funPix";
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof FunPix);
    }

    public int hashCode() {
        return 1017120258;
    }

    public String toString() {
        return "FunPix";
    }
}
