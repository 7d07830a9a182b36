/*
 * Abstract NavEntry base that keeps factory-default options and a no-op dispose final. Subclasses
 * such as WalletVerification may override the empty deep-link and argument lists.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.EmptyList;
import navigation.NavEntry;
import routing.NavOptionsFactory;

public abstract class WalletRouteBase implements NavEntry {
    @Override // navigation.NavEntry
    public final androidx.navigation.NavOptions getNavOptions() {
        return NavOptionsFactory.defaults();
    }

    @Override // navigation.NavEntry
    public final void dispose() {
    }

    @Override // navigation.NavEntry
    public List getDeepLinks() {
        return EmptyList.INSTANCE;
    }

    @Override // navigation.NavEntry
    public List getArguments() {
        return EmptyList.INSTANCE;
    }
}
