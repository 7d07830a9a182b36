package app.more.actions;

import kotlin.jvm.internal.Intrinsics;
import more.MoreAction;
/**
 * Action for tapping a dynamic menu entry, identified only by its URL, which must not be null.
 */
public final class OnDynamicMenuItemClick extends MoreAction {
    public final String url;

    public OnDynamicMenuItemClick(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        this.url = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnDynamicMenuItemClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, ((OnDynamicMenuItemClick) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Safe to call without a null guard because the constructor rejects a null URL.
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnDynamicMenuItemClick(url="), this.url, ")");
    }
}
