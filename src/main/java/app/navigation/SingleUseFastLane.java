/*
 * Singleton route whose key carries fimsId as a path segment rather than a query parameter.
 * getArguments declares it through NavArgumentConfigurer case 11, and the rest comes from
 * SimpleRouteBase.
 */
package app.navigation;

import java.util.List;

import app.cart.actions.NavArgumentConfigurer;
import kotlin.collections.CollectionsKt;

public final class SingleUseFastLane extends SimpleRouteBase {
    public static final SingleUseFastLane INSTANCE = new SingleUseFastLane();

    @Override // navigation.NavEntry
    public String getKey() {
        return "singleUseFastLane/{fimsId}";
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof SingleUseFastLane);
    }

    @Override // app.navigation.SimpleRouteBase, navigation.NavEntry
    public List getArguments() {
        // The argument name must match the braced fimsId in getKey.
        return CollectionsKt.listOf(androidx.navigation.NamedNavArgumentKt.navArgument("fimsId", new NavArgumentConfigurer(11)));
    }

    public int hashCode() {
        return -869008891;
    }

    public String toString() {
        return "SingleUseFastLane";
    }
}
