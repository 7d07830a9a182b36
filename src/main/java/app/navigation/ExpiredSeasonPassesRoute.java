/*
 * Wallet route keyed "expiredSeasonPasses/{ticketId}", exposed through INSTANCE, with one path
 * argument, the ticket id, declared in getArguments.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ExpiredSeasonPassesRoute extends WalletRouteBase {
    public static final ExpiredSeasonPassesRoute INSTANCE = new ExpiredSeasonPassesRoute();

    @Override
    public String getKey() {
        return "expiredSeasonPasses/{ticketId}";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpiredSeasonPassesRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public List getArguments() {
        // The name "ticketId" must match the key's placeholder; NavArgumentInitializer with index
        // 24 configures it.
        return kotlin.collections.CollectionsKt.listOf(androidx.navigation.NamedNavArgumentKt.navArgument("ticketId", new NavArgumentInitializer(24)));
    }

    @Override
    public int hashCode() {
        return 1327056009;
    }

    public String toString() {
        return "ExpiredSeasonPasses";
    }
}
