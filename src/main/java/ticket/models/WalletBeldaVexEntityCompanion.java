/*
 * serializer() returns the shared WalletBeldaVexEntitySerializer.instance, the same object on
 * every call.
 */
package ticket.models;

import org.jetbrains.annotations.NotNull;

public final class WalletBeldaVexEntityCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return WalletBeldaVexEntitySerializer.instance;
    }
}
