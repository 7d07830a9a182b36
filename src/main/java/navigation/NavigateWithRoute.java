/*
 * Navigation command addressing a destination by route string together with NavOptions. Both parts
 * count toward equality and hashing.
 */
package navigation;

import androidx.navigation.NavOptions;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateWithRoute extends NavCommand {
    public final NavOptions navOptions;
    public final String route;

    public NavigateWithRoute(String route, NavOptions navOptions) {
        // Both arguments are rejected when null, so the later methods can dereference them freely.
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(navOptions, "navOptions");
        this.route = route;
        this.navOptions = navOptions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateWithRoute)) {
            return false;
        }
        NavigateWithRoute navigateWithRoute = (NavigateWithRoute) other;
        if (!Intrinsics.areEqual(this.route, navigateWithRoute.route)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.navOptions, navigateWithRoute.navOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes route hash times 31 plus the navOptions hash. With route hash r and options
        // hash o this is 31r+o, so swapping which part changed still yields a different result.
        return this.navOptions.hashCode() + (this.route.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NavigateWithRoute(route=" + this.route + ", navOptions=" + this.navOptions + ")";
    }
}
