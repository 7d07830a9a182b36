package park.signature;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Holder exposing the single SignatureParkEventSerializer instance.
 */
public final class SignatureParkEventCompanion {
    @NotNull
    public final KSerializer serializer() {
        return SignatureParkEventSerializer.INSTANCE;
    }
}
