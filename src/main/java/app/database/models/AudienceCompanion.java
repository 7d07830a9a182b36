/*
 * Returns the one shared AudienceSerializer instance, so every caller gets the same serializer and
 * descriptor.
 */
package app.database.models;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class AudienceCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AudienceSerializer.instance;
    }
}
