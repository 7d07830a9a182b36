/*
 * Returns the enum's shared serializer, which the lazy delegate builds on the first call.
 */
package park.signature;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SignatureEventCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) SignatureEvent.$cachedSerializer$delegate.getValue();
    }
}
