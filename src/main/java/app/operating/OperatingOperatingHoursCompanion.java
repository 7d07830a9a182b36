/*
 * Returns the shared OperatingOperatingHoursSerializer instance, so the serializer is reached
 * through OperatingOperatingHours.Companion.
 */
package app.operating;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class OperatingOperatingHoursCompanion {
    @NotNull
    public KSerializer serializer() {
        return OperatingOperatingHoursSerializer.INSTANCE;
    }
}
