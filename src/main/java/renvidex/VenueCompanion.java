/*
 * Returns the single shared VenueSerializer instance used for Venue values.
 */
package renvidex;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class VenueCompanion {
    @NotNull
    public final KSerializer serializer() {
        return VenueSerializer.instance;
    }
}
