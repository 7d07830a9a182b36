/*
 * Returns the single MediaGalleryEntitySerializer instance, so callers share one serializer and
 * descriptor for MediaGalleryEntity.
 */
package app.database.models;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class MediaGalleryEntityCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MediaGalleryEntitySerializer.instance;
    }
}
