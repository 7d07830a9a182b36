/*
 * Immutable, serializable dietary option with an int id and a non-null name. The companion returns
 * the serializer, which decodes both fields and rebuilds the entity through the bitmask
 * constructor. equals and hashCode use both fields.
 */
package app.database.models;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class PoiDietaryEntity {
    public final int id;
    @NotNull
    public final String name;

    @NotNull
    public static final PoiDietaryEntityCompanion Companion = new PoiDietaryEntityCompanion();

    public PoiDietaryEntity(int id, @NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    // Used by the generated serializer; seen1 is a bitmask of the decoded fields.
    public PoiDietaryEntity(int seen1, int id, String name) {
        // Bit 0 is id and bit 1 is name. An input carrying only name gives seen1 = 2, 2 & 3 is not
        // 3, and a MissingFieldException is thrown. Without this check, a missing id would quietly
        // stay 0.
        if (3 != (seen1 & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 3, PoiDietaryEntitySerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.name = name;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PoiDietaryEntity)) {
            return false;
        }
        PoiDietaryEntity that = (PoiDietaryEntity) other;
        if (this.id != that.id) {
            return false;
        }
        return Intrinsics.areEqual(this.name, that.name);
    }

    public final int hashCode() {
        // Equals id * 31 + name.hashCode(); for example, id 3 gives 93 plus the name's hash.
        return this.name.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    @NotNull
    public final String toString() {
        return "PoiDietaryEntity(id=" + this.id + ", name=" + this.name + ")";
    }
}
