/*
 * Value object for one entry of a resource-titled menu. It holds a title id, a message id, an
 * optional navigation destination, an optional flag for opening an external url, and a test tag.
 * The constructor takes a bitmask of defaulted arguments and nulls the matching fields. equals,
 * hashCode and toString cover all five fields.
 */
package app.menu;

import kotlin.jvm.internal.Intrinsics;

import navigation.NavEntry;

public final class MenuItem {

    public final int titleResId;
    public final Integer messageResId;
    public final NavEntry destination;
    public final Boolean openExternalUrl;
    public final String testTag;

    /**
     * Only bits 4 and 8 of defaultsMask are read. With mask 12 both destination and
     * openExternalUrl become null, with mask 4 only destination does, and with mask 0 both
     * arguments are kept.
     */
    public MenuItem(int titleResId, int defaultsMask, NavEntry destination, Boolean openExternalUrl, String testTag) {
        // set bits in the mask mean the argument was left at its default (null)
        NavEntry navEntry = (defaultsMask & 4) != 0 ? null : destination;
        Boolean bool = (defaultsMask & 8) != 0 ? null : openExternalUrl;
        this.titleResId = titleResId;
        // There is no constructor argument for messageResId, so every instance built here has it
        // set to null.
        this.messageResId = null;
        this.destination = navEntry;
        this.openExternalUrl = bool;
        this.testTag = testTag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuItem)) {
            return false;
        }
        MenuItem menuItem = (MenuItem) other;
        if (this.titleResId != menuItem.titleResId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageResId, menuItem.messageResId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destination, menuItem.destination)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openExternalUrl, menuItem.openExternalUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.testTag, menuItem.testTag)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the five fields with multiplier 31 in declaration order, and each null counts as 0.
     * For a title id of 2 with every nullable field null, the part before the tag is
     * (((2*31)*31)*31)*31 = 1847042, and the testTag hash is added to that.
     */
    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.titleResId) * 31;
        Integer num = this.messageResId;
        int i = 0;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        NavEntry navEntry = this.destination;
        int hashCode3 = (hashCode2 + (navEntry == null ? 0 : navEntry.hashCode())) * 31;
        Boolean bool = this.openExternalUrl;
        if (bool != null) {
            i = bool.hashCode();
        }
        return this.testTag.hashCode() + ((hashCode3 + i) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("CfMenuItem(titleResId=");
        sb2.append(this.titleResId);
        sb2.append(", messageResId=");
        sb2.append(this.messageResId);
        sb2.append(", destination=");
        sb2.append(this.destination);
        sb2.append(", openExternalUrl=");
        sb2.append(this.openExternalUrl);
        sb2.append(", testTag=");
        return strings.HashUtils.appendField(sb2, this.testTag, ")");
    }
}
