/*
 * Abstract base whose four methods are all final: nav options from NavOptionsFactory.defaults(),
 * an empty dispose and empty deep-link and argument lists, so subclasses can't add any.
 */
package app.navigation;

import java.util.List;

import navigation.NavEntry;
import routing.NavOptionsFactory;

public abstract class TopLevelRoute implements NavEntry {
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
    public final List getArguments() {
        return kotlin.collections.EmptyList.INSTANCE;
    }
}
