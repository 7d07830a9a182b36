package app.navigation;

import java.util.List;

import navigation.NavEntry;
import routing.NavOptionsDefaults;

/**
 * Base for routes with no deep links and no arguments; subclasses may still override both lists.
 */
public abstract class NoArgumentsRoute implements NavEntry {
    @Override
    public i6.i0_2 getNavigator() {
        return NavOptionsDefaults.defaults();
    }

    /**
     * Final and empty, so subclasses hold nothing that needs releasing.
     */
    @Override
    public final void dispose() {
    }

    @Override
    public List getDeepLinks() {
        return j60.w_2.a;
    }

    @Override
    public List getArguments() {
        return j60.w_2.a;
    }
}
