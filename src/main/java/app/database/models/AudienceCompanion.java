package app.database.models;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class AudienceCompanion {
    @NotNull
    public final Serializer serializer() {
        return AudienceSerializer.instance;
    }
}
