/*
 * Order-flow route for the shopping cart, exposed through INSTANCE, whose key has one query
 * placeholder, result_review_order, sent under the query name "redirect"; getArguments declares
 * it.
 */
package app.navigation;

import java.util.List;

import app.cart.actions.NavArgumentConfigurer;
import kotlin.collections.CollectionsKt;

public final class ShoppingCartRoute extends OrderFlowRoute {
    public static final ShoppingCartRoute INSTANCE = new ShoppingCartRoute();

    @Override
    public String getKey() {
        // The query name and argument name differ: a link uses "shoppingCart?redirect=value", and
        // the value is read back under result_review_order.
        return "shoppingCart?redirect={result_review_order}";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShoppingCartRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public List getArguments() {
        // Declared under the placeholder's name, not "redirect"; NavArgumentConfigurer with index
        // 20 sets it up.
        return kotlin.collections.CollectionsKt.listOf(androidx.navigation.NamedNavArgumentKt.navArgument("result_review_order", new NavArgumentConfigurer(20)));
    }

    @Override
    public int hashCode() {
        return 1356624243;
    }

    public String toString() {
        return "ShoppingCart";
    }
}
