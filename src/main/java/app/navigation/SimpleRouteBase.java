/*
 * Abstract NavEntry base that makes factory-default options and a no-op dispose final but leaves
 * deep links and arguments overridable. MyFavourites and SingleUseFastLane override the arguments.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.EmptyList;
import navigation.NavEntry;
import routing.NavOptionsFactory;

public abstract class SimpleRouteBase implements NavEntry {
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
