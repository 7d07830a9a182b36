/*
 * An action for a click on a favourite, carrying its fimsId. Equality and hashing depend only on
 * that id, so two actions for the same favourite are equal.
 */
package favourites;

import kotlin.jvm.internal.Intrinsics;

public final class OnFavoriteClick extends MyFavouritesAction{

    public final String fimsId;

    public OnFavoriteClick(String fimsId) {
        // A null id is rejected when the action is built, which is why hashCode can call
        // fimsId.hashCode() without a null guard.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fimsId, "fimsId");
        this.fimsId = fimsId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnFavoriteClick)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.fimsId, ((OnFavoriteClick) other).fimsId);
    }

    public int hashCode() {
        return this.fimsId.hashCode();
    }

    public String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnFavoriteClick(fimsId="), this.fimsId, ")");
    }
}
