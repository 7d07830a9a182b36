/*
 * Value holder for one optional content description string, with equality, hash and text form all
 * based on that single field.
 */
package app.forms;

import kotlin.jvm.internal.Intrinsics;
import t5.j_2;

public final class AccessibleInfo {
    public final String contentDescription;

    public AccessibleInfo(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public final boolean equals(Object other) {
        boolean same = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccessibleInfo)) {
            return false;
        }
        AccessibleInfo that = (AccessibleInfo) other;
        // Intrinsics.areEqual treats two nulls as equal, so two instances without a description
        // compare equal.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.contentDescription, that.contentDescription)) {
            return same;
        }
        return false;
    }

    public final int hashCode() {
        String contentDescription = this.contentDescription;
        // A null description hashes to 0, consistent with equals treating two nulls as equal.
        return contentDescription == null ? 0 : contentDescription.hashCode();
    }

    public final String toString() {
        return j_2.j(new StringBuilder("AccessibleInfo(contentDescription="), this.contentDescription, ')');
    }
}
