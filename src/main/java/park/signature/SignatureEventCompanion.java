package park.signature;

import da0.b_2;

import org.jetbrains.annotations.NotNull;

/**
 * Holder for the SignatureEvent serializer, reached as SignatureEvent.Companion.
 */
public final class SignatureEventCompanion {
    @NotNull
    public final b_2 serializer() {
        return (b_2) SignatureEvent.$cachedSerializer$delegate.getValue();
    }
}
