/*
 * Action that asks to show a menu given by its URL string. The URL is not checked and may be null.
 */
package searchmap;

import kotlin.jvm.internal.Intrinsics;

public final class OnViewMenuClick extends SearchMapAction {
    public final String menuUrl;

    public OnViewMenuClick(String menuUrl) {
        this.menuUrl = menuUrl;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnViewMenuClick)) {
            return false;
        }
        // areEqual makes two actions with null URLs equal, and hashCode maps null to 0, so the two
        // methods agree.
        if (!Intrinsics.areEqual(this.menuUrl, ((OnViewMenuClick) other).menuUrl)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String menuUrl = this.menuUrl;
        return menuUrl == null ? 0 : menuUrl.hashCode();
    }

    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnViewMenuClick(menuUrl="), this.menuUrl, ")");
    }
}
