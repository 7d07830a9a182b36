/*
 * Singleton route keyed by two query placeholders, fimsId and isMenu, each declared through
 * NavArgumentConfigurer with its own case number. Options and dispose come from ArgumentRouteBase,
 * and deep links stay empty.
 */
package app.navigation;

import java.util.List;

import app.cart.actions.NavArgumentConfigurer;
import kotlin.collections.CollectionsKt;

public final class MfoScreen extends ArgumentRouteBase {
    public static final MfoScreen INSTANCE = new MfoScreen();

    @Override // navigation.NavEntry
    public String getKey() {
        return "mfo?fimsId={fimsId}&isMenu={isMenu}";
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof MfoScreen);
    }

    @Override // app.navigation.ArgumentRouteBase, navigation.NavEntry
    public List getArguments() {
        // The names here must match the placeholders in getKey. Cases 25 and 26 select each
        // argument's setup inside NavArgumentConfigurer.
        return CollectionsKt.listOf(new androidx.navigation.NamedNavArgument[]{androidx.navigation.NamedNavArgumentKt.navArgument("fimsId", new NavArgumentConfigurer(25)), androidx.navigation.NamedNavArgumentKt.navArgument("isMenu", new NavArgumentConfigurer(26))});
    }

    public int hashCode() {
        return 537102138;
    }

    public String toString() {
        return "MfoScreen";
    }
}
