/*
 * Returns the single shared PoiDietaryEntitySerializer, reached through
 * PoiDietaryEntity.Companion.
 */
package app.database.models;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PoiDietaryEntityCompanion {
    @NotNull
    public final KSerializer<PoiDietaryEntity> serializer() {
        return PoiDietaryEntitySerializer.INSTANCE;
    }
}
