/*
 * An action asking to remove a favourite, identified by fimsId. Two instances with the same id are
 * equal and hash alike, but they never equal an OnFavoriteClick with that id.
 */
package favourites;

import kotlin.jvm.internal.Intrinsics;

public final class OnFavoriteRemoveClick extends MyFavouritesAction{

    public final String fimsId;

    public OnFavoriteRemoveClick(String fimsId) {
        // Rejecting null here keeps equals and hashCode free of null handling.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fimsId, "fimsId");
        this.fimsId = fimsId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnFavoriteRemoveClick)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.fimsId, ((OnFavoriteRemoveClick) other).fimsId);
    }

    public int hashCode() {
        return this.fimsId.hashCode();
    }

    public String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnFavoriteRemoveClick(fimsId="), this.fimsId, ")");
    }
}
