/*
 * Abstract NavEntry base for Search and SearchMap that makes all four shared members final. It
 * returns factory-default options and empty deep-link and argument lists, and dispose does
 * nothing.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.EmptyList;
import navigation.NavEntry;
import routing.NavOptionsFactory;

public abstract class SearchRouteBase implements NavEntry {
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
