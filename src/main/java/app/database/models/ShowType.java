/*
 * Immutable pairing of a numeric show id with its non-null name, compared and hashed on both
 * fields.
 */
package app.database.models;

import kotlin.jvm.internal.Intrinsics;

public final class ShowType {
    public final String showName;
    public final int showId;

    public ShowType(int showId, String showName) {
        // A null showName throws here before either field is set.
        Intrinsics.checkNotNullParameter(showName, "showName");
        this.showId = showId;
        this.showName = showName;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowType)) {
            return false;
        }
        ShowType that = (ShowType) other;
        if (this.showId != that.showId) {
            return false;
        }
        return Intrinsics.areEqual(this.showName, that.showName);
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so this is showId * 31 + showName.hashCode();
        // for example, showId 2 gives 62 plus the name's hash.
        return this.showName.hashCode() + (Integer.hashCode(this.showId) * 31);
    }

    public final String toString() {
        return "ShowType(showId=" + this.showId + ", showName=" + this.showName + ")";
    }
}
