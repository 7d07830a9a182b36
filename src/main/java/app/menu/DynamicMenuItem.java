/*
 * Value object for one entry of a string-titled menu: a required title, an optional url and a test
 * tag. It is compared, hashed and printed by all three fields.
 */
package app.menu;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicMenuItem {

    public final String title;
    public final String url;
    public final String testTag;

    public DynamicMenuItem(String title, String url, String testTag) {
        // Only title is checked for null here; url and testTag are stored as given.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.url = url;
        this.testTag = testTag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DynamicMenuItem)) {
            return false;
        }
        DynamicMenuItem dynamicMenuItem = (DynamicMenuItem) other;
        if (!Intrinsics.areEqual(this.title, dynamicMenuItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, dynamicMenuItem.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.testTag, dynamicMenuItem.testTag)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with multiplier 31 in the order title, url, testTag, and a null url counts
     * as 0. For a title hash of 1, a null url and a testTag hash of 2, the result is (1*31+0)*31+2
     * = 963.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        String url = this.url;
        return this.testTag.hashCode() + ((hashCode + (url == null ? 0 : url.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("CfDynamicMenuItem(title=");
        sb2.append(this.title);
        sb2.append(", url=");
        sb2.append(this.url);
        sb2.append(", testTag=");
        return strings.HashUtils.appendField(sb2, this.testTag, ")");
    }
}
