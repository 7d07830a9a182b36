/*
 * Returns the one shared LookupVerificationRequestSerializer as a raw KSerializer for callers that
 * need the request's serializer.
 */
package wallet;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class LookupVerificationRequestCompanion {
    @NotNull
    public final KSerializer serializer() {
        return LookupVerificationRequestSerializer.INSTANCE;
    }
}
