/*
 * Returns the shared NetworkPoiLocationSerializer instance whenever a serializer for the location
 * type is requested.
 */
package app.network.poi;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class NetworkPoiLocationCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NetworkPoiLocationSerializer.INSTANCE;
    }
}
