/*
 * Hands out the single shared DetailSerializer for Detail on every call.
 */
package renvidex;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class DetailCompanion {
    @NotNull
    public final KSerializer serializer() {
        return DetailSerializer.instance;
    }
}
