/*
 * Route for account confirmation, exposed through INSTANCE, whose key is a query pattern with five
 * named placeholders. getArguments declares one navigation argument per placeholder, each built
 * from a NavArgumentConfigurer with its own index. Equality and hashing treat every instance as
 * one route.
 */
package app.navigation;

import java.util.List;

import app.cart.actions.NavArgumentConfigurer;
import kotlin.collections.CollectionsKt;

public final class AccountConfirmationRoute extends SimpleRouteBase {
    public static final AccountConfirmationRoute INSTANCE = new AccountConfirmationRoute();

    @Override
    public String getKey() {
        // Each name in braces must match an argument name in getArguments exactly, case included,
        // or navigation will not bind that value.
        return "accountConfirmation?email={EMAIL}&password={PASSWORD}&next_route={NEXT_ROUTE}&isForgotPasswordFlow={IS_FORGOT_PASSWORD_FLOW}&walletTab={WALLET_TAB}";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountConfirmationRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public List getArguments() {
        // The five arguments follow the key's order, EMAIL through WALLET_TAB, each configured by
        // a NavArgumentConfigurer constructed with index 4, 5, 6, 7 or 8 in turn.
        return kotlin.collections.CollectionsKt.listOf(new androidx.navigation.NamedNavArgument[]{androidx.navigation.NamedNavArgumentKt.navArgument("EMAIL", new NavArgumentConfigurer(4)), androidx.navigation.NamedNavArgumentKt.navArgument("PASSWORD", new NavArgumentConfigurer(5)), androidx.navigation.NamedNavArgumentKt.navArgument("NEXT_ROUTE", new NavArgumentConfigurer(6)), androidx.navigation.NamedNavArgumentKt.navArgument("IS_FORGOT_PASSWORD_FLOW", new NavArgumentConfigurer(7)), androidx.navigation.NamedNavArgumentKt.navArgument("WALLET_TAB", new NavArgumentConfigurer(8))});
    }

    @Override
    public int hashCode() {
        return 1048887264;
    }

    public String toString() {
        return "AccountConfirmation";
    }
}
