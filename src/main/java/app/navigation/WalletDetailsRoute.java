/*
 * Wallet route keyed "wallet/{ticketType}/{ticketId}", exposed through INSTANCE, with two path
 * segments that both must be supplied.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WalletDetailsRoute extends WalletRouteBase {
    public static final WalletDetailsRoute INSTANCE = new WalletDetailsRoute();

    @Override
    public String getKey() {
        return "wallet/{ticketType}/{ticketId}";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletDetailsRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public List getArguments() {
        // IndexedLambda cases 1 and 2 make both plain, non-nullable strings with no default;
        // binding is by name, so listing ticketId before ticketType doesn't have to follow the
        // key's order.
        return kotlin.collections.CollectionsKt.listOf(new androidx.navigation.NamedNavArgument[]{androidx.navigation.NamedNavArgumentKt.navArgument("ticketId", new IndexedLambda(1)), androidx.navigation.NamedNavArgumentKt.navArgument("ticketType", new IndexedLambda(2))});
    }

    @Override
    public int hashCode() {
        return 1845267723;
    }

    public String toString() {
        return "WalletDetails";
    }
}
