package renvidex;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class NetworkRenviDexCompanion {
    @NotNull
    public final KSerializer serializer() {
        // Returns the one shared NetworkRenviDexSerializer instance on every call.
        return NetworkRenviDexSerializer.instance;
    }
}
