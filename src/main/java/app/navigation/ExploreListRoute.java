package app.navigation;

import java.util.List;

import app.cart.actions.NavArgumentConfigurer;
import app.poidetails.ListsKt;

/**
 * List route whose filter and sort values are optional query parameters.
 */
public final class ExploreListRoute extends ArgumentRouteBase {
    public static final ExploreListRoute INSTANCE = new ExploreListRoute();

    @Override
    public String getKey() {
        // Each placeholder must have a matching argument in getArguments, with the same name.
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

    /**
     * Three arguments, in the same order as the query placeholders, each configured by its own
     * index.
     */
    @Override
    public List getArguments() {
        return ListsKt.listOfArray(new androidx.navigation.NamedNavArgument[]{u9.i_2.w("filter_by_category", new NavArgumentConfigurer(21)), u9.i_2.w("filter_by_wait_time", new NavArgumentConfigurer(22)), u9.i_2.w("sort_by", new NavArgumentConfigurer(23))});
    }

    @Override
    public int hashCode() {
        return -414960375;
    }

    public String toString() {
        return "ExploreList";
    }
}
