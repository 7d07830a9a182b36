/*
 * Immutable reference to another entity, made of an optional id, an optional key and a required
 * typeId. Equality and hashing use all three.
 */
package commerce.cart;

import kotlin.jvm.internal.Intrinsics;

public final class CtReference {

    public final String id;

    public final String key;

    public final String typeId;

    /**
     * Only typeId is checked for null. id and key may be null, and equals treats two nulls as
     * equal through Intrinsics.areEqual.
     */
    public CtReference(String id, String typeId, String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeId, "typeId");
        this.id = id;
        this.typeId = typeId;
        this.key = key;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CtReference)) {
            return false;
        }
        CtReference ctReference = (CtReference) other;
        return Intrinsics.areEqual(this.id, ctReference.id) && Intrinsics.areEqual(this.typeId, ctReference.typeId) && Intrinsics.areEqual(this.key, ctReference.key);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String id = this.id;
        // A null id counts as 0 before the multiplication by 31, and a null key adds 0 at the end.
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String key = this.key;
        return strings.HashUtils.hash(this.typeId, hashCode, 31) + (key != null ? key.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("CtReference(id=");
        builder.append(this.id);
        builder.append(", typeId=");
        builder.append(this.typeId);
        builder.append(", key=");
        return strings.HashUtils.appendField(builder, this.key, ")");
    }
}
