package navigation;

import routing.NavOptions;

import java.util.List;

/**
 * Navigation entry contract; dispose is expected to release what the entry holds.
 */
public interface NavEntry {
    String getKey();

    NavOptions getNavigator();

    void dispose();

    List getDeepLinks();

    List getArguments();
}
