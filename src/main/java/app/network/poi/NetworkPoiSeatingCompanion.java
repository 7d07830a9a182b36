/*
 * Returns the single NetworkPoiSeatingSerializer instance every time serializer() is called.
 */
package app.network.poi;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class NetworkPoiSeatingCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NetworkPoiSeatingSerializer.INSTANCE;
    }
}
