/*
 * Immutable id and name pair with value equality, marked with Serializable2. Its mask constructor
 * takes the descriptor used in missing-field errors from PoiParkModeEntitySerializer.
 */
package app.database.models;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import serialization.Serializable2;

@Serializable2
public final class PoiParkModeEntity {


    @NotNull
    public static final PoiParkModeEntityCompanion Companion = new PoiParkModeEntityCompanion();
    public final int id;
    public final String name;

    /**
     * checkNotNullParameter throws on a null name, so hashCode can call name.hashCode() without a
     * null check.
     */
    public PoiParkModeEntity(int id, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    /**
     * Bit 0 stands for id and bit 1 for name. A mask of 2 gives 2 & 3 = 2, so id is reported
     * missing and construction stops with an exception.
     */
    public PoiParkModeEntity(int seenMask, int id, String name) {
        // Both elements are required
        if (3 != (seenMask & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 3, PoiParkModeEntitySerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PoiParkModeEntity)) {
            return false;
        }
        PoiParkModeEntity poiParkModeEntity = (PoiParkModeEntity) obj;
        return this.id == poiParkModeEntity.id && Intrinsics.areEqual(this.name, poiParkModeEntity.name);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both use id and name. For example, id 1 and name "A" give
        // 31 + 65 = 96.
        return (Integer.hashCode(this.id) * 31) + this.name.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.concat(new StringBuilder("PoiParkModeEntity(id=").append(this.id).append(", name="), this.name, ")");
    }
}
