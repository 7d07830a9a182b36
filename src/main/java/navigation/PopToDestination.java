/*
 * Navigation command naming a route to pop the back stack to, created by
 * NavigationDispatcher.popToDestination.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

public final class PopToDestination extends NavCommand {
    public final boolean inclusive;
    public final String route;

    public PopToDestination(String route) {
        this.route = route;
        // Every instance is inclusive, because the constructor offers no way to choose otherwise.
        this.inclusive = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PopToDestination)) {
            return false;
        }
        PopToDestination popToDestination = (PopToDestination) other;
        if (!Intrinsics.areEqual(this.route, popToDestination.route)) {
            return false;
        }
        if (this.inclusive != popToDestination.inclusive) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, so the result is always route hash times 31 plus 1231.
        // The route must be non-null.
        return Boolean.hashCode(this.inclusive) + (this.route.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PopToDestination(route=" + this.route + ", inclusive=" + this.inclusive + ")";
    }
}
