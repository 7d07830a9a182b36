package app.more.actions;

import kotlin.jvm.internal.Intrinsics;
import menu.MoreMenuItem;
import more.MoreAction;

/**
 * A More action that wraps the clicked menu item; equality, hashing and the string form delegate
 * to that item.
 */
public final class OnMenuItemClick extends MoreAction {
    public final MoreMenuItem item;

    public OnMenuItemClick(MoreMenuItem menuItem) {
        // A null item is rejected here, so hashCode can call item.hashCode() directly.
        Intrinsics.checkNotNullParameter(menuItem, "item");
        this.item = menuItem;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnMenuItemClick)) {
            return false;
        }
        // Two actions are equal exactly when their items are equal by the item's own equals.
        if (!Intrinsics.areEqual(this.item, ((OnMenuItemClick) other).item)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "OnMenuItemClick(item=" + this.item + ")";
    }
}
