/*
 * Holds one filter entry read from serialized data: a required id and label, an optional list of
 * FilterItemOption choices and an optional JSON primitive value. FilterGroupItemSerializer builds
 * instances through the only constructor and passes it a bitmask of the fields it read. Equality,
 * hashing and the text form cover all four fields.
 */
package app.filter.model;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.json.JsonPrimitive;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class FilterGroupItem {
    @NotNull
    public static final FilterGroupItemCompanion Companion = new FilterGroupItemCompanion();
    @NotNull
    public static final KSerializer[] childSerializers;
    @NotNull
    public final String id;
    @NotNull
    public final String label;
    @Nullable
    public final List options;
    @Nullable
    public final JsonPrimitive value;

    static {
        // Index 2 pairs the options field with a list serializer over FilterItemOptionSerializer;
        // the null slots are filled by the serializer itself with string and JSON primitive
        // serializers.
        KSerializer[] serializers = new KSerializer[4];
        serializers[0] = null;
        serializers[1] = null;
        serializers[2] = (new kotlinx.serialization.internal.ArrayListSerializer(FilterItemOptionSerializer.instance));
        serializers[3] = null;
        childSerializers = serializers;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FilterGroupItem)) {
            return false;
        } else {
            FilterGroupItem otherItem = (FilterGroupItem)other;
            if (!Intrinsics.areEqual(this.id, otherItem.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.label, otherItem.label)) {
                return false;
            } else if (!Intrinsics.areEqual(this.options, otherItem.options)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.value, otherItem.value);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the factor 31 and counts a null options list
        // or a null value as 0, so equal items always hash alike.
        int result = ((this.id.hashCode() * 31 + this.label.hashCode()) * 31 + (this.options == null ? 0 : this.options.hashCode())) * 31;
        JsonPrimitive currentValue = this.value;
        return result + (currentValue == null ? 0 : currentValue.hashCode());
    }

    @NotNull
    @Override
    public final String toString() {
        return "FilterGroupItem(id=" + this.id + ", label=" + this.label + ", options=" + this.options + ", value=" + this.value + ")";
    }

    /**
     * Bits 1, 2, 4 and 8 mark id, label, options and value, and a field sent as JSON null still
     * sets its bit; a mask of 11 lacks bit 4, so 11 & 15 is 11 and the missing-field exception is
     * thrown.
     */
    public FilterGroupItem(int seenFields, String id, String label, List options, JsonPrimitive value) {
        // all four fields are required
        if (15 != (seenFields & 15)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 15, FilterGroupItemSerializer.descriptor);
        }

        this.id = id;
        this.label = label;
        this.options = options;
        this.value = value;
    }
}
