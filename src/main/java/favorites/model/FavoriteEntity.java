/*
 * Value object wrapping one required identifier string; equality, hash code and text form all come
 * from that identifier alone.
 */
package favorites.model;

import t5.j_2;

public final class FavoriteEntity {
    public final String fimsId;

    public FavoriteEntity(String fimsId) {
        // Null is rejected at construction, so hashCode can call fimsId.hashCode() without its own
        // null guard.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fimsId, "fimsId");
        this.fimsId = fimsId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(other instanceof FavoriteEntity)) {
            return false;
        }
        FavoriteEntity favoriteEntity = (FavoriteEntity) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fimsId, favoriteEntity.fimsId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.fimsId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FavoriteEntity(fimsId=");
        return j_2.k(sb, this.fimsId, ")");
    }
}
