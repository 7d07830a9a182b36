/*
 * Returns the one shared PoiSeatingEntitySerializer instance, so every caller gets the same
 * serializer and descriptor.
 */
package app.database.models;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class PoiSeatingEntityCompanion {
    @NotNull
    public final KSerializer serializer() {
        return PoiSeatingEntitySerializer.instance;
    }
}
