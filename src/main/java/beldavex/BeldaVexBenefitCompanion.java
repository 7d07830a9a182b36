package beldavex;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Gives access to the single BeldaVexBenefit serializer instance.
 */
public final class BeldaVexBenefitCompanion {
    @NotNull
    public final KSerializer serializer() {
        return BeldaVexBenefitSerializer.INSTANCE;
    }
}
