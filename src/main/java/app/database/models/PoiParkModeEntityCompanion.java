/*
 * Returns the single PoiParkModeEntitySerializer instance, typed as the Serializer interface from
 * the serialization package.
 */
package app.database.models;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class PoiParkModeEntityCompanion {
    @NotNull
    public final Serializer serializer() {
        return PoiParkModeEntitySerializer.instance;
    }
}
