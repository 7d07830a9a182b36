package app.operating;

import org.jetbrains.annotations.NotNull;

import serialization.KSerializer;

/**
 * Every call returns the single shared serializer instance.
 */
public final class OperatingOperatingHoursCompanion {
    @NotNull
    public KSerializer serializer() {
        return OperatingOperatingHoursSerializer.INSTANCE;
    }
}
