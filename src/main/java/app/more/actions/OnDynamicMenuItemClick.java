package app.more.actions;

import kotlin.jvm.internal.Intrinsics;
import more.MoreAction;
/**
 * A More action that carries the URL of a clicked dynamic menu item; equality, hashing and the
 * string form depend only on that URL.
 */
public final class OnDynamicMenuItemClick extends MoreAction {
    public final String url;

    public OnDynamicMenuItemClick(String url) {
        // The null check here is what lets hashCode call url.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnDynamicMenuItemClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, ((OnDynamicMenuItemClick) other).url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text of the form OnDynamicMenuItemClick(url=...).
        return strings.HashUtils.appendField(new StringBuilder("OnDynamicMenuItemClick(url="), this.url, ")");
    }
}
