/*
 * Static accessor returning the single VenueSerializer that encodes and decodes Venue.
 */
package venue2;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VenueCompanion {
    @NotNull
    public final KSerializer serializer() {
        return VenueSerializer.INSTANCE;
    }
}
