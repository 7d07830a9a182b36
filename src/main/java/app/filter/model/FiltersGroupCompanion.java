/*
 * Gives callers the single shared FiltersGroupSerializer instance as this type's serializer.
 */
package app.filter.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FiltersGroupCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)FiltersGroupSerializer.instance;
    }
}
