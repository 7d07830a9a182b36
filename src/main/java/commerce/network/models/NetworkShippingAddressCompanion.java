/*
 * Returns the singleton NetworkShippingAddressSerializer as the KSerializer for shipping
 * addresses, so every caller shares one instance.
 */
package commerce.network.models;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NetworkShippingAddressCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NetworkShippingAddressSerializer.INSTANCE;
    }
}
