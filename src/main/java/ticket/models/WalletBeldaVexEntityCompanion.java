package ticket.models;

import org.jetbrains.annotations.NotNull;

public final class WalletBeldaVexEntityCompanion {
    @NotNull
    public final da0.b_2 serializer() {
        // Returns the shared singleton, so every caller gets the same serializer and descriptor.
        return WalletBeldaVexEntitySerializer.instance;
    }
}
