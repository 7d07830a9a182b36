/*
 * An explore action that carries a menu URL; equality, hashing and the string form all depend on
 * that URL alone.
 */
package app.explore;

import kotlin.jvm.internal.Intrinsics;
public final class OnViewMenuClick extends ExploreAction {
    /**
     * May be null. hashCode maps a null URL to 0, and equals compares through Intrinsics.areEqual,
     * which treats two nulls as equal.
     */
    public final String menuUrl;

    public OnViewMenuClick(String menuUrl) {
        this.menuUrl = menuUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnViewMenuClick)) {
            return false;
        }
        // Two actions are equal exactly when their URLs are equal or both are null.
        if (!Intrinsics.areEqual(this.menuUrl, ((OnViewMenuClick) other).menuUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.menuUrl;
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnViewMenuClick(menuUrl="), this.menuUrl, ")");
    }
}
