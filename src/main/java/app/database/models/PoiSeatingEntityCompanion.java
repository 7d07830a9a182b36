package app.database.models;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class PoiSeatingEntityCompanion {
    @NotNull
    public final Serializer serializer() {
        return PoiSeatingEntitySerializer.instance;
    }
}
