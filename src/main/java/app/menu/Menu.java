/*
 * Value object for a menu whose title is an int resource id rather than a string, along with its
 * items and a tag. Its equals, hashCode and toString cover all three fields.
 */
package app.menu;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Menu {

    public final int titleResId;
    public final List items;
    public final String titleTestTag;

    public Menu(int titleResId, String titleTestTag, List items) {
        this.titleResId = titleResId;
        this.items = items;
        this.titleTestTag = titleTestTag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Menu)) {
            return false;
        }
        Menu menu = (Menu) other;
        // The int id is compared directly, while items and titleTestTag go through the
        // null-tolerant Intrinsics.areEqual.
        if (this.titleResId != menu.titleResId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, menu.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleTestTag, menu.titleTestTag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same scheme as the string-titled menu, except that the seed is Integer.hashCode
        // of the id, which equals the id itself, times 31.
        return this.titleTestTag.hashCode() + strings.HashUtils.hash(this.items, Integer.hashCode(this.titleResId) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("CfMenu(titleResId=");
        sb2.append(this.titleResId);
        sb2.append(", items=");
        sb2.append(this.items);
        sb2.append(", titleTestTag=");
        return strings.HashUtils.appendField(sb2, this.titleTestTag, ")");
    }
}
