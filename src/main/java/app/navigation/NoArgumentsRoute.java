/*
 * Abstract base for routes that, unless a subclass overrides them, report no deep links or
 * arguments and take nav options from NavOptionsFactory.defaults(); dispose is final and does
 * nothing.
 */
package app.navigation;

import java.util.List;

import navigation.NavEntry;
import routing.NavOptionsFactory;

public abstract class NoArgumentsRoute implements NavEntry {
    @Override
    public androidx.navigation.NavOptions getNavOptions() {
        return NavOptionsFactory.defaults();
    }

    @Override
    public final void dispose() {
    }

    @Override
    public List getDeepLinks() {
        return kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public List getArguments() {
        return kotlin.collections.EmptyList.INSTANCE;
    }
}
