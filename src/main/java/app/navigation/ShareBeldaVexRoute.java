/*
 * Wallet route keyed "shareBeldaVex/{ticketId}", exposed through INSTANCE, declaring the ticket id
 * as its one path argument.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ShareBeldaVexRoute extends WalletRouteBase {
    public static final ShareBeldaVexRoute INSTANCE = new ShareBeldaVexRoute();

    @Override
    public String getKey() {
        return "shareBeldaVex/{ticketId}";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareBeldaVexRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public List getArguments() {
        // The name "ticketId" must match the key's placeholder; NavArgumentInitializer with index
        // 25 configures it.
        return kotlin.collections.CollectionsKt.listOf(androidx.navigation.NamedNavArgumentKt.navArgument("ticketId", new NavArgumentInitializer(25)));
    }

    @Override
    public int hashCode() {
        return 2017858389;
    }

    public String toString() {
        return "ShareBeldaVex";
    }
}
