/*
 * Returns the single NetworkUpgradesResponseSerializer instance, the serializer that callers of
 * this companion get for the response model.
 */
package app.tordaren;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class NetworkUpgradesResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NetworkUpgradesResponseSerializer.INSTANCE;
    }
}
