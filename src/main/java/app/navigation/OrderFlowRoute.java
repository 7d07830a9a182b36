package app.navigation;

import java.util.List;

import navigation.NavEntry;
import routing.NavOptionsDefaults;

/**
 * Base for order-flow routes: navigator, dispose and deep links are final, while arguments can be
 * overridden.
 */
public abstract class OrderFlowRoute implements NavEntry {
    @Override
    public final i6.i0_2 getNavigator() {
        return NavOptionsDefaults.defaults();
    }

    @Override
    public final void dispose() {
    }

    /**
     * Final and empty, so order-flow screens cannot be deep-linked.
     */
    @Override
    public final List getDeepLinks() {
        return j60.w_2.a;
    }

    @Override
    public List getArguments() {
        return j60.w_2.a;
    }
}
