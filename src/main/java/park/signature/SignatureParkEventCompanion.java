package park.signature;

import da0.b_2;

import org.jetbrains.annotations.NotNull;

/**
 * Holder exposing the single SignatureParkEventSerializer instance.
 */
public final class SignatureParkEventCompanion {
    @NotNull
    public final b_2 serializer() {
        return SignatureParkEventSerializer.INSTANCE;
    }
}
