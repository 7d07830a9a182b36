/*
 * Companion accessor that returns the shared NetworkOperatingHoursSerializer singleton for this
 * model.
 */
package app.network.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NetworkOperatingHoursCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NetworkOperatingHoursSerializer.INSTANCE;
    }
}
