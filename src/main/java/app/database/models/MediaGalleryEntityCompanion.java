package app.database.models;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class MediaGalleryEntityCompanion {
    @NotNull
    public final Serializer serializer() {
        return MediaGalleryEntitySerializer.instance;
    }
}
