/*
 * Immutable value type pairing an owner id with a holder name and a holder photo string. All three
 * are required, and equals, hashCode and toString each cover the same three fields in id, name,
 * photo order.
 */
package ticket.models;

import i1.l_2;

import kotlin.jvm.internal.Intrinsics;

import t5.j_2;

public final class PassOwnerEntity {
    public final String id;
    public final String beldaVexHolderName;
    public final String beldaVexHolderPhoto;

    /**
     * Each argument is null-checked before any field is set, so a null throws and no partly built
     * object escapes.
     */
    public PassOwnerEntity(String id, String beldaVexHolderName, String beldaVexHolderPhoto) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(beldaVexHolderName, "beldaVexHolderName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(beldaVexHolderPhoto, "beldaVexHolderPhoto");
        this.id = id;
        this.beldaVexHolderName = beldaVexHolderName;
        this.beldaVexHolderPhoto = beldaVexHolderPhoto;
    }

    /**
     * Checks id first, then name, then photo, and returns false at the first mismatch, so two
     * owners with the same id but different photos are not equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PassOwnerEntity)) {
            return false;
        }
        PassOwnerEntity passOwnerEntity = (PassOwnerEntity) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, passOwnerEntity.id)) {
            return false;
        }
        String holderName = this.beldaVexHolderName;
        String otherHolderName = passOwnerEntity.beldaVexHolderName;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(holderName, otherHolderName)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.beldaVexHolderPhoto, passOwnerEntity.beldaVexHolderPhoto);
    }

    /**
     * The id's hash seeds the result and the photo's hash is added last; every field is non-null,
     * so no null branch is needed.
     */
    @Override
    public final int hashCode() {
        return this.beldaVexHolderPhoto.hashCode() + l_2.c(this.beldaVexHolderName, this.id.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PassOwnerEntity(id=");
        sb.append(this.id);
        sb.append(", beldaVexHolderName=");
        sb.append(this.beldaVexHolderName);
        sb.append(", beldaVexHolderPhoto=");
        return j_2.k(sb, this.beldaVexHolderPhoto, ")");
    }
}
