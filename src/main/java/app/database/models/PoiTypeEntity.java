/*
 * Immutable id and name pair with value equality and no serializer of its own. equals compares
 * both fields, and hashCode combines them as 31 times the id plus the name's hash.
 */
package app.database.models;

import kotlin.jvm.internal.Intrinsics;

public final class PoiTypeEntity {
    public final int typeId;
    public final String typeName;

    /**
     * checkNotNullParameter throws on a null typeName, which keeps hashCode from reaching a null.
     */
    public PoiTypeEntity(int typeId, String typeName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeName, "typeName");
        this.typeId = typeId;
        this.typeName = typeName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PoiTypeEntity)) {
            return false;
        }
        PoiTypeEntity poiTypeEntity = (PoiTypeEntity) other;
        return this.typeId == poiTypeEntity.typeId && Intrinsics.areEqual(this.typeName, poiTypeEntity.typeName);
    }

    @Override
    public final int hashCode() {
        return (Integer.hashCode(this.typeId) * 31) + this.typeName.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.concat(new StringBuilder("PoiTypeEntity(typeId=").append(this.typeId).append(", typeName="), this.typeName, ")");
    }
}
