/*
 * Exposes the OperatingsSerializer singleton as a KSerializer through serializer().
 */
package operatinghours;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class OperatingsCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)OperatingsSerializer.INSTANCE;
    }
}
