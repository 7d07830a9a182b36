/*
 * Holds a latitude and a longitude received as strings, decoded by NetworkPoiLocationSerializer,
 * and compared and hashed by both fields. Nothing here parses the coordinates, so they stay
 * exactly as the text received.
 */
package app.network.poi;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public final class NetworkPoiLocation {
    public final String latitude;
    public final String longitude;

    @NotNull
    public static final NetworkPoiLocationCompanion Companion = new NetworkPoiLocationCompanion();

    /**
     * seen needs bits 1 and 2 set; a payload with only latitude gives seen = 1, and the
     * missing-field helper throws.
     */
    public NetworkPoiLocation(int seen, String latitude, String longitude) {
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, NetworkPoiLocationSerializer.descriptor);
            throw null;
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof NetworkPoiLocation)) {
                return false;
            }
            NetworkPoiLocation networkPoiLocation = (NetworkPoiLocation) other;
            // Comparison is textual, so "40.0" and "40.00" count as different locations here.
            return Intrinsics.areEqual(this.latitude, networkPoiLocation.latitude) && Intrinsics.areEqual(this.longitude, networkPoiLocation.longitude);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both strings are dereferenced, so a null coordinate would throw here.
        return this.longitude.hashCode() + (this.latitude.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NetworkPoiLocation(latitude=");
        builder.append(this.latitude);
        builder.append(", longitude=");
        return strings.HashUtils.appendField(builder, this.longitude, ")");
    }
}
