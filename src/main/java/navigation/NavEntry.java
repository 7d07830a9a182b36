/*
 * Contract for a navigation destination: its key, options, deep links, arguments and disposal.
 */
package navigation;

import androidx.navigation.NavOptions;

import java.util.List;

public interface NavEntry {
    String getKey();

    NavOptions getNavOptions();

    void dispose();

    List getDeepLinks();

    List getArguments();
}
