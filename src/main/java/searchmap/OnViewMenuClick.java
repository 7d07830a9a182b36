package searchmap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action to open a menu URL; the URL may be null.
 */
public final class OnViewMenuClick extends SearchMapAction {
    public final String menuUrl;

    public OnViewMenuClick(String str) {
        this.menuUrl = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnViewMenuClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.menuUrl, ((OnViewMenuClick) obj).menuUrl)) {
            return false;
        }
        return true;
    }

    /**
     * A null URL hashes to 0, consistent with equals on two nulls.
     */
    public final int hashCode() {
        String str = this.menuUrl;
        return str == null ? 0 : str.hashCode();
    }

    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnViewMenuClick(menuUrl="), this.menuUrl, ")");
    }
}
