/*
 * Route keyed "account", exposed through INSTANCE, that adds one deep link on top of what its base
 * class supplies; every instance compares equal.
 */
package app.navigation;

import java.util.List;

import app.cart.actions.NavArgumentConfigurer;
import kotlin.collections.CollectionsKt;

public final class AccountRoute extends SimpleRouteBase {
    public static final AccountRoute INSTANCE = new AccountRoute();

    @Override
    public String getKey() {
        return "account";
    }

    @Override
    public List getDeepLinks() {
        // navDeepLink runs the NavArgumentConfigurer built with index 3 as its builder block, and
        // the returned list wraps that single link.
        return kotlin.collections.CollectionsKt.listOf(androidx.navigation.NavDeepLinkDslBuilderKt.navDeepLink(new NavArgumentConfigurer(3)));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 798857227;
    }

    public String toString() {
        return "Account";
    }
}
