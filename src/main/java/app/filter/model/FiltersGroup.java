/*
 * Holds a labelled group of FilterGroupItem entries read by FiltersGroupSerializer. Unlike the
 * item and option types, both fields have defaults: the constructor puts in an empty list or an
 * empty label for any field whose presence bit is unset. Equality and hashing use the list and the
 * label.
 */
package app.filter.model;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class FiltersGroup {
    @NotNull
    public static final FiltersGroupCompanion Companion = new FiltersGroupCompanion();
    @NotNull
    public static final KSerializer[] childSerializers;
    @NotNull
    public final List filters;
    @NotNull
    public final String label;

    static {
        KSerializer[] serializers = new KSerializer[2];
        // Slot 0 serializes the filters list through FilterGroupItemSerializer; slot 1 stays null
        // because the serializer uses the string serializer for label directly.
        serializers[0] = (new kotlinx.serialization.internal.ArrayListSerializer(FilterGroupItemSerializer.instance));
        serializers[1] = null;
        childSerializers = serializers;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FiltersGroup)) {
            return false;
        } else {
            FiltersGroup otherGroup = (FiltersGroup)other;
            if (!Intrinsics.areEqual(this.filters, otherGroup.filters)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.label, otherGroup.label);
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.filters.hashCode() * 31 + this.label.hashCode();
    }

    @NotNull
    @Override
    public final String toString() {
        return "FiltersGroup(filters=" + this.filters + ", label=" + this.label + ")";
    }

    /**
     * The parameters come as label and then filters, the reverse of the element order, while bit 1
     * still means filters and bit 2 means label; a mask of 2 keeps the given label and sets
     * filters to the empty list.
     */
    public FiltersGroup(int seenFields, String label, List filters) {
        // missing fields fall back to an empty list and an empty label
        if ((seenFields & 1) == 0) {
            this.filters = EmptyList.INSTANCE;
        } else {
            this.filters = filters;
        }

        if ((seenFields & 2) == 0) {
            this.label = "";
        } else {
            this.label = label;
        }
    }
}
