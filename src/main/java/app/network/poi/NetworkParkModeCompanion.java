/*
 * Hands out the single NetworkParkModeSerializer instance through serializer().
 */
package app.network.poi;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class NetworkParkModeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NetworkParkModeSerializer.INSTANCE;
    }
}
