/*
 * Gives callers the single shared FilterGroupItemSerializer instance as this type's serializer.
 */
package app.filter.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FilterGroupItemCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)FilterGroupItemSerializer.instance;
    }
}
