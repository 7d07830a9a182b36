/*
 * Static accessor returning the shared CapacityResponseSerializer singleton for CapacityResponse.
 */
package wallet;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class CapacityResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return CapacityResponseSerializer.INSTANCE;
    }
}
