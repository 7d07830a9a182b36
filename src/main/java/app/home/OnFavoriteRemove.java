/*
 * Home event carrying one non-null fimsId, with equality, hash and text built from that ID alone.
 */
package app.home;

public final class OnFavoriteRemove extends HomeEvent {
    public final String fimsId;

    public OnFavoriteRemove(String fimsId) {
        // Null is rejected before assignment, so hashCode never has to deal with a null fimsId.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fimsId, "fimsId");
        this.fimsId = fimsId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof OnFavoriteRemove) && kotlin.jvm.internal.Intrinsics.areEqual(this.fimsId, ((OnFavoriteRemove) other).fimsId);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.fimsId.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnFavoriteRemove(fimsId="), this.fimsId, ")");
    }
}
