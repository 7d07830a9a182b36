/*
 * Returns the singleton NetworkDiscountedItemPriceSerializer as the KSerializer for discounted
 * item prices, so every caller shares one instance.
 */
package commerce.network.models;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NetworkDiscountedItemPriceCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NetworkDiscountedItemPriceSerializer.INSTANCE;
    }
}
