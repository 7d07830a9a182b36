/*
 * Immutable id and name pair with value equality, serialized through PoiSeatingEntitySerializer.
 * That serializer's deserialize feeds the mask constructor, which rejects input lacking either
 * element.
 */
package app.database.models;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class PoiSeatingEntity {


    @NotNull
    public static final PoiSeatingEntityCompanion Companion = new PoiSeatingEntityCompanion();
    public final int id;
    public final String name;

    /**
     * checkNotNullParameter throws on a null name, so hashCode can call name.hashCode() without a
     * null check.
     */
    public PoiSeatingEntity(int id, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    /**
     * The mask comes from PoiSeatingEntitySerializer.deserialize, with bit 0 for id and bit 1 for
     * name. With mask 1, 1 & 3 = 1, so the name is reported missing and nothing is built.
     */
    public PoiSeatingEntity(int seenMask, int id, String name) {
        // Both elements are required
        if (3 != (seenMask & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 3, PoiSeatingEntitySerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PoiSeatingEntity)) {
            return false;
        }
        PoiSeatingEntity poiSeatingEntity = (PoiSeatingEntity) other;
        return this.id == poiSeatingEntity.id && Intrinsics.areEqual(this.name, poiSeatingEntity.name);
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields as equals. For example, id 3 and name "A" give 93 + 65 =
        // 158.
        return (Integer.hashCode(this.id) * 31) + this.name.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.concat(new StringBuilder("PoiSeatingEntity(id=").append(this.id).append(", name="), this.name, ")");
    }
}
