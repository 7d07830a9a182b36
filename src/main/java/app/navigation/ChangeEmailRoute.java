/*
 * Route keyed "changeMail/{currentEmail}", exposed through INSTANCE, whose one path argument
 * carries the current address, so navigating there means filling that segment, e.g.
 * "changeMail/x".
 */
package app.navigation;

import java.util.List;

import app.cart.actions.NavArgumentConfigurer;
import kotlin.collections.CollectionsKt;

public final class ChangeEmailRoute extends SimpleRouteBase {
    public static final ChangeEmailRoute INSTANCE = new ChangeEmailRoute();

    @Override
    public String getKey() {
        return "changeMail/{currentEmail}";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeEmailRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public List getArguments() {
        // The name "currentEmail" has to match the key's placeholder; the argument's setup is
        // supplied by the NavArgumentConfigurer built with index 9.
        return kotlin.collections.CollectionsKt.listOf(androidx.navigation.NamedNavArgumentKt.navArgument("currentEmail", new NavArgumentConfigurer(9)));
    }

    @Override
    public int hashCode() {
        return -534444886;
    }

    public String toString() {
        return "ChangeEmail";
    }
}
