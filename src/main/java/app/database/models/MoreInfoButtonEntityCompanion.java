/*
 * Gives callers the single shared MoreInfoButtonEntitySerializer instance, reached through
 * MoreInfoButtonEntity.Companion.
 */
package app.database.models;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class MoreInfoButtonEntityCompanion {
    @NotNull
    public final KSerializer<MoreInfoButtonEntity> serializer() {
        return MoreInfoButtonEntitySerializer.INSTANCE;
    }
}
