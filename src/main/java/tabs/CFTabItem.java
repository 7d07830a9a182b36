/*
 * Describes one tab by title resource, test tag, tab id and icon resource, with value equality
 * over all four fields. A convenience constructor takes the tag first plus a mask and forwards to
 * the main constructor with the icon fixed at 0. The main constructor rejects a null tag.
 */
package tabs;

import kotlin.jvm.internal.Intrinsics;

import i1.l_2;

import t5.j_2;

public final class CFTabItem {
    public final int titleResId;

    public final String testTag;

    public final int tabId;

    public final int iconResId;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CFTabItem)) {
            return false;
        }
        CFTabItem cFTabItem = (CFTabItem) other;
        if (this.titleResId != cFTabItem.titleResId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.testTag, cFTabItem.testTag)) {
            return false;
        }
        if (this.tabId != cFTabItem.tabId) {
            return false;
        }
        return this.iconResId == cFTabItem.iconResId;
    }

    @Override
    public final int hashCode() {
        // Combines titleResId, testTag, tabId and iconResId in that order with a factor of 31,
        // adding iconResId's hash last; it covers the same four fields that equals checks.
        return Integer.hashCode(this.iconResId) + j_2.a(this.tabId, l_2.c(this.testTag, Integer.hashCode(this.titleResId) * 31, 31), 31);
    }

    // Bit 4 of defaultsMask makes the tab id 0; the icon is always 0 here
    public CFTabItem(String testTag, int titleResId, int tabId, int defaultsMask) {
        // For example, tabId 7 with mask 4, 5, 6 or 12 gives id 0, while mask 0 or 1 keeps 7,
        // because only the 4 bit is tested.
        this(titleResId, (defaultsMask & 4) != 0 ? 0 : tabId, 0, testTag);
    }

    public CFTabItem(int titleResId, int tabId, int iconResId, String testTag) {
        Intrinsics.checkNotNullParameter(testTag, "testTag");
        this.titleResId = titleResId;
        this.testTag = testTag;
        this.tabId = tabId;
        this.iconResId = iconResId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CFTabItem(titleResId=");
        sb.append(this.titleResId);
        sb.append(", testTag=");
        sb.append(this.testTag);
        // The tab id is printed under the label id.
        sb.append(", id=");
        sb.append(this.tabId);
        sb.append(", iconResId=");
        return j_2.i(sb, this.iconResId, ")");
    }
}
