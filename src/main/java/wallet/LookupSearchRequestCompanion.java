/*
 * Static accessor returning the shared LookupSearchRequestSerializer singleton for
 * LookupSearchRequest.
 */
package wallet;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class LookupSearchRequestCompanion {
    @NotNull
    public final KSerializer serializer() {
        return LookupSearchRequestSerializer.INSTANCE;
    }
}
