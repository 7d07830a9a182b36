/*
 * Holds a menu whose title is a plain string, together with its item list and a tag string. It
 * gives the menu value semantics: equals compares all three fields, hashCode mixes them, and
 * toString lists them.
 */
package app.menu;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DynamicMenu {

    public final String title;
    public final List items;
    public final String titleTestTag;

    public DynamicMenu(String title, String titleTestTag, ArrayList items) {
        this.title = title;
        this.items = items;
        this.titleTestTag = titleTestTag;
    }

    /**
     * Two menus are equal when title, items and titleTestTag each match under Intrinsics.areEqual,
     * which treats two nulls as equal. The items go through the list's own equals, so both order
     * and element equality count.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DynamicMenu)) {
            return false;
        }
        DynamicMenu dynamicMenu = (DynamicMenu) other;
        if (!Intrinsics.areEqual(this.title, dynamicMenu.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, dynamicMenu.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleTestTag, dynamicMenu.titleTestTag)) {
            return false;
        }
        return true;
    }

    /**
     * The title hash times 31 seeds HashUtils.hash together with items and the multiplier 31, and
     * the titleTestTag hash is added to that result.
     */
    @Override
    public final int hashCode() {
        return this.titleTestTag.hashCode() + strings.HashUtils.hash(this.items, this.title.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("CfDynamicMenu(title=");
        sb2.append(this.title);
        sb2.append(", items=");
        sb2.append(this.items);
        sb2.append(", titleTestTag=");
        return strings.HashUtils.appendField(sb2, this.titleTestTag, ")");
    }
}
