package app.navigation;

import java.util.List;

import app.poidetails.ListsKt;

/**
 * Lookup route with email and birthdate as optional query parameters.
 */
public final class WalletLookupRoute extends WalletRouteBase {
    public static final WalletLookupRoute INSTANCE = new WalletLookupRoute();

    @Override
    public String getKey() {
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
     * Both arguments are string-typed with no default.
     */
    @Override
    public List getArguments() {
        return ListsKt.listOfArray(new androidx.navigation.NamedNavArgument[]{u9.i_2.w("email", new IndexedLambda(3)), u9.i_2.w("birthdate", new IndexedLambda(4))});
    }

    @Override
    public int hashCode() {
        return -1364913775;
    }

    public String toString() {
        return "WalletLookup";
    }
}
