/*
 * Navigation command pairing a NavEntry with a list of arguments. The dispatcher builds it from
 * varargs and offers it to the pending queue instead of emitting it.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NavigateWithArguments extends NavCommand {
    public final List args;
    public final NavEntry navAction;

    /**
     * The parameter navEntry is stored under the field name navAction, and neither value is
     * checked for null.
     */
    public NavigateWithArguments(NavEntry navEntry, List args) {
        this.navAction = navEntry;
        this.args = args;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateWithArguments)) {
            return false;
        }
        NavigateWithArguments navigateWithArguments = (NavigateWithArguments) other;
        if (!Intrinsics.areEqual(this.navAction, navigateWithArguments.navAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.args, navigateWithArguments.args)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes navAction hash times 31 plus the args hash. Both fields must be non-null for
        // this to succeed.
        return this.args.hashCode() + (this.navAction.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NavigateWithArguments(navAction=" + this.navAction + ", args=" + this.args + ")";
    }
}
