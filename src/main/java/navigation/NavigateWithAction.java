/*
 * Navigation command wrapping one NavEntry, built by NavigationDispatcher.navigateToAction.
 * Equality, hash and text all delegate to that entry.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateWithAction extends NavCommand {
    public final NavEntry navAction;

    public NavigateWithAction(NavEntry navAction) {
        // Throws at construction on a null entry, which lets equals, hashCode and toString use
        // navAction without further null checks.
        Intrinsics.checkNotNullParameter(navAction, "navAction");
        this.navAction = navAction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateWithAction)) {
            return false;
        }
        NavigateWithAction navigateWithAction = (NavigateWithAction) other;
        if (!Intrinsics.areEqual(this.navAction, navigateWithAction.navAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.navAction.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateWithAction(navAction=" + this.navAction + ")";
    }
}
