/*
 * Abstract NavEntry base with all four shared members final: factory-default nav options, a no-op
 * dispose, and empty deep-link and argument lists. A subclass supplies only its key.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.EmptyList;
import navigation.NavEntry;
import routing.NavOptionsFactory;

public abstract class PlainRouteBase implements NavEntry {
    @Override // navigation.NavEntry
    public final androidx.navigation.NavOptions getNavOptions() {
        return NavOptionsFactory.defaults();
    }

    @Override // navigation.NavEntry
    public final void dispose() {
    }

    @Override // navigation.NavEntry
    public final List getDeepLinks() {
        return EmptyList.INSTANCE;
    }

    @Override // navigation.NavEntry
    public final List getArguments() {
        return EmptyList.INSTANCE;
    }
}
