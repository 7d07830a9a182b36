/*
 * Abstract base for order-flow routes: nav options, dispose and deep links are final, so of these
 * only getArguments stays open, as ShoppingCartRoute uses; by default it returns an empty list.
 */
package app.navigation;

import java.util.List;

import navigation.NavEntry;
import routing.NavOptionsFactory;

public abstract class OrderFlowRoute implements NavEntry {
    @Override
    public final androidx.navigation.NavOptions getNavOptions() {
        return NavOptionsFactory.defaults();
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final List getDeepLinks() {
        return kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public List getArguments() {
        return kotlin.collections.EmptyList.INSTANCE;
    }
}
