/*
 * Abstract NavEntry base that fixes nav options to NavOptionsFactory.defaults() and makes dispose
 * a final no-op, while subclasses supply their own key and may replace the empty deep-link and
 * argument lists.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.EmptyList;
import navigation.NavEntry;
import routing.NavOptionsFactory;

public abstract class ArgumentRouteBase implements NavEntry {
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
