package app.network.poi;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

/**
 * A seating kind of a point of interest: an integer id and a name, both required.
 */
@Serializable
public final class NetworkPoiSeating {
    public final int id;
    public final String name;

    @NotNull
    public static final NetworkPoiSeatingCompanion Companion = new NetworkPoiSeatingCompanion();

    public NetworkPoiSeating(int seen, int id, String name) {
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, NetworkPoiSeatingSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.name = name;
    }
}
