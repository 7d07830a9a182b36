/*
 * Holds one selectable choice inside a FilterGroupItem: an optional image string, a label and a
 * JSON primitive value. FilterItemOptionSerializer builds it through the bitmask constructor,
 * which rejects input that lacks any of the three keys. Equality and hashing cover all three
 * fields.
 */
package app.filter.model;

import kotlinx.serialization.json.JsonPrimitive;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.serialization.Serializable;

@Serializable
public final class FilterItemOption {
    @NotNull
    public static final FilterItemOptionCompanion Companion = new FilterItemOptionCompanion();
    @Nullable
    public final String image;
    @NotNull
    public final String label;
    @NotNull
    public final JsonPrimitive value;

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FilterItemOption)) {
            return false;
        } else {
            FilterItemOption otherOption = (FilterItemOption)other;
            if (!Intrinsics.areEqual(this.image, otherOption.image)) {
                return false;
            } else if (!Intrinsics.areEqual(this.label, otherOption.label)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.value, otherOption.value);
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null image counts as 0, and the label and value are then folded in with the factor 31.
        int result = (this.image == null ? 0 : this.image.hashCode()) * 31;
        return (result + this.label.hashCode()) * 31 + this.value.hashCode();
    }

    @NotNull
    @Override
    public final String toString() {
        return "FilterItemOption(image=" + this.image + ", label=" + this.label + ", value=" + this.value + ")";
    }

    /**
     * Bits 1, 2 and 4 mark image, label and value; for a mask of 5 the label bit is unset, so 5 &
     * 7 is 5 and the missing-field exception is thrown.
     */
    public FilterItemOption(int seenFields, String image, String label, JsonPrimitive value) {
        // all three fields are required
        if (7 != (seenFields & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 7, FilterItemOptionSerializer.descriptor);
        }

        this.image = image;
        this.label = label;
        this.value = value;
    }
}
