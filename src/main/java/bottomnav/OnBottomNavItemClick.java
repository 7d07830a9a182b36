/*
 * Bottom nav event carrying the navigation entry that a clicked item leads to, with equality, hash
 * and text form based only on that entry.
 */
package bottomnav;

import kotlin.jvm.internal.Intrinsics;

import navigation.NavEntry;

public final class OnBottomNavItemClick extends BottomNavEvent {
    public final NavEntry navAction;

    public OnBottomNavItemClick(NavEntry navEntry) {
        // A null entry is rejected here, so hashCode can call navAction.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(navEntry, "navAction");
        this.navAction = navEntry;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof OnBottomNavItemClick)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.navAction, ((OnBottomNavItemClick) other).navAction)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.navAction.hashCode();
    }

    @Override
    public final String toString() {
        return "OnBottomNavItemClick(navAction=" + this.navAction + ")";
    }
}
