/*
 * Static accessor returning the shared NetworkStoredValueSerializer singleton for
 * NetworkStoredValue.
 */
package wallet;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class NetworkStoredValueCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NetworkStoredValueSerializer.INSTANCE;
    }
}
