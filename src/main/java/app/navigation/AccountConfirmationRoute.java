package app.navigation;

import java.util.List;

import app.cart.actions.NavArgumentConfigurer;
import app.poidetails.ListsKt;

/**
 * Route whose five values all travel as query parameters, so each one is optional in the key.
 */
public final class AccountConfirmationRoute extends SimpleRouteBase {
    public static final AccountConfirmationRoute INSTANCE = new AccountConfirmationRoute();

    @Override
    public String getKey() {
        // Placeholder names must match the argument names in getArguments exactly, including case.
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

    /**
     * Five arguments in the same order as the query parameters; each configurer index sets its own
     * type and default.
     */
    @Override
    public List getArguments() {
        return ListsKt.listOfArray(new androidx.navigation.NamedNavArgument[]{u9.i_2.w("EMAIL", new NavArgumentConfigurer(4)), u9.i_2.w("PASSWORD", new NavArgumentConfigurer(5)), u9.i_2.w("NEXT_ROUTE", new NavArgumentConfigurer(6)), u9.i_2.w("IS_FORGOT_PASSWORD_FLOW", new NavArgumentConfigurer(7)), u9.i_2.w("WALLET_TAB", new NavArgumentConfigurer(8))});
    }

    @Override
    public int hashCode() {
        return 1048887264;
    }

    public String toString() {
        return "AccountConfirmation";
    }
}
