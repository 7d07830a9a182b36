/*
 * Singleton route keyed by two query placeholders, fimsId and uuid, that also answers one deep
 * link. NavArgumentConfigurer builds both the deep link and the arguments, each with its own case
 * number, overriding ArgumentRouteBase's empty lists.
 */
package app.navigation;

import java.util.List;

import app.cart.actions.NavArgumentConfigurer;
import kotlin.collections.CollectionsKt;

public final class PoiDetails extends ArgumentRouteBase {
    public static final PoiDetails INSTANCE = new PoiDetails();

    @Override // navigation.NavEntry
    public String getKey() {
        return "poiDetails?fimsId={fimsId}&uuid={uuid}";
    }

    @Override // app.navigation.ArgumentRouteBase, navigation.NavEntry
    public List getDeepLinks() {
        // A single-entry list. navDeepLink passes its builder to case 27, whereas cases 28 and 29
        // below receive argument builders.
        return CollectionsKt.listOf(androidx.navigation.NavDeepLinkDslBuilderKt.navDeepLink(new NavArgumentConfigurer(27)));
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof PoiDetails);
    }

    @Override // app.navigation.ArgumentRouteBase, navigation.NavEntry
    public List getArguments() {
        return CollectionsKt.listOf(new androidx.navigation.NamedNavArgument[]{androidx.navigation.NamedNavArgumentKt.navArgument("fimsId", new NavArgumentConfigurer(28)), androidx.navigation.NamedNavArgumentKt.navArgument("uuid", new NavArgumentConfigurer(29))});
    }

    public int hashCode() {
        return 1852912224;
    }

    public String toString() {
        return "PoiDetails";
    }
}
