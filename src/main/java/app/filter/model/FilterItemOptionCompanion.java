/*
 * Gives callers the single shared FilterItemOptionSerializer instance as this type's serializer.
 */
package app.filter.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FilterItemOptionCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)FilterItemOptionSerializer.instance;
    }
}
