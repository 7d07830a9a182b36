/*
 * Returns the one shared NetworkBeldaVexCustomerSerializer as a raw KSerializer for callers that
 * need the customer's serializer.
 */
package wallet;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class NetworkBeldaVexCustomerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NetworkBeldaVexCustomerSerializer.INSTANCE;
    }
}
