/*
 * Route for the explore list, exposed through INSTANCE, whose key carries three query placeholders
 * for category filter, wait-time filter and sort order, each declared as a navigation argument.
 * Every instance compares equal.
 */
package app.navigation;

import java.util.List;

import app.cart.actions.NavArgumentConfigurer;
import kotlin.collections.CollectionsKt;

public final class ExploreListRoute extends ArgumentRouteBase {
    public static final ExploreListRoute INSTANCE = new ExploreListRoute();

    @Override
    public String getKey() {
        // The placeholders follow "?", so they are query parameters matched by name, in any order,
        // rather than by position in the path.
        return "exploreList?filter_by_category={filter_by_category}&filter_by_wait_time={filter_by_wait_time}&sort_by={sort_by}";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExploreListRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public List getArguments() {
        // NavArgumentConfigurer indices 21, 22 and 23 set up the three arguments, in the same
        // order as the key lists them.
        return kotlin.collections.CollectionsKt.listOf(new androidx.navigation.NamedNavArgument[]{androidx.navigation.NamedNavArgumentKt.navArgument("filter_by_category", new NavArgumentConfigurer(21)), androidx.navigation.NamedNavArgumentKt.navArgument("filter_by_wait_time", new NavArgumentConfigurer(22)), androidx.navigation.NamedNavArgumentKt.navArgument("sort_by", new NavArgumentConfigurer(23))});
    }

    @Override
    public int hashCode() {
        return -414960375;
    }

    public String toString() {
        return "ExploreList";
    }
}
