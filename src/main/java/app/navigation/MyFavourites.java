/*
 * Singleton route whose key has one query placeholder, tab_index, declared in getArguments through
 * NavArgumentConfigurer case 10. It keeps SimpleRouteBase's default options and empty deep links.
 */
package app.navigation;

import java.util.List;

import app.cart.actions.NavArgumentConfigurer;
import kotlin.collections.CollectionsKt;

public final class MyFavourites extends SimpleRouteBase {
    public static final MyFavourites INSTANCE = new MyFavourites();

    @Override // navigation.NavEntry
    public String getKey() {
        return "myFavourites?tab_index={tab_index}";
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof MyFavourites);
    }

    @Override // app.navigation.SimpleRouteBase, navigation.NavEntry
    public List getArguments() {
        // This uses NavArgumentConfigurer, not NavArgumentInitializer, so case 10 here belongs to
        // a different switch from CalsaRioScreen's sku_id case 10.
        return CollectionsKt.listOf(androidx.navigation.NamedNavArgumentKt.navArgument("tab_index", new NavArgumentConfigurer(10)));
    }

    public int hashCode() {
        return -2100943720;
    }

    public String toString() {
        return "MyFavourites";
    }
}
