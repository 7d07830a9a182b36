/*
 * Route keyed "filters/{screen_type}", exposed through INSTANCE, with one path segment for the
 * screen type, declared in getArguments.
 */
package app.navigation;

import java.util.List;

import app.cart.actions.NavArgumentConfigurer;
import kotlin.collections.CollectionsKt;

public final class FiltersRoute extends ArgumentRouteBase {
    public static final FiltersRoute INSTANCE = new FiltersRoute();

    @Override
    public String getKey() {
        return "filters/{screen_type}";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FiltersRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public List getArguments() {
        // Argument name must equal the key's placeholder; the NavArgumentConfigurer built with
        // index 24 sets it up.
        return kotlin.collections.CollectionsKt.listOf(androidx.navigation.NamedNavArgumentKt.navArgument("screen_type", new NavArgumentConfigurer(24)));
    }

    @Override
    public int hashCode() {
        return -1412786381;
    }

    public String toString() {
        return "Filters";
    }
}
