/*
 * Wallet lookup route, exposed through INSTANCE, whose key takes two query placeholders, email and
 * birthdate, declared as navigation arguments; every instance compares equal.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WalletLookupRoute extends WalletRouteBase {
    public static final WalletLookupRoute INSTANCE = new WalletLookupRoute();

    @Override
    public String getKey() {
        // Because both are optional query parameters, plain "lookup" still matches with both
        // values null, and "lookup?email=x" leaves only birthdate null.
        return "lookup?email={email}&birthdate={birthdate}";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletLookupRoute)) {
            return false;
        }
        return true;
    }

    /**
     * Both arguments are nullable strings with no default.
     */
    @Override
    public List getArguments() {
        // Names match the key's placeholders; IndexedLambda case 3 backs email and case 4
        // birthdate.
        return kotlin.collections.CollectionsKt.listOf(new androidx.navigation.NamedNavArgument[]{androidx.navigation.NamedNavArgumentKt.navArgument("email", new IndexedLambda(3)), androidx.navigation.NamedNavArgumentKt.navArgument("birthdate", new IndexedLambda(4))});
    }

    @Override
    public int hashCode() {
        return -1364913775;
    }

    public String toString() {
        return "WalletLookup";
    }
}
