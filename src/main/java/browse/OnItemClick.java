/*
 * Browse action that carries the clicked item, which must be non-null; equality, hash and text all
 * come from that item alone.
 */
package browse;

import browseitems.BrowseItem;

import kotlin.jvm.internal.Intrinsics;

public final class OnItemClick extends BrowseAction {
    public final BrowseItem item;

    public OnItemClick(BrowseItem item) {
        super();
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnItemClick)) {
            return false;
        }
        OnItemClick onItemClick = (OnItemClick) other;
        // Equality and hash both delegate to item, so they stay consistent as long as BrowseItem's
        // own equals and hashCode agree.
        return Intrinsics.areEqual(this.item, onItemClick.item);
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "OnItemClick(item=" + this.item + ")";
    }
}
