/*
 * Defines the morning hours range, 06:00 to 11:59, as one shared INSTANCE built in the static
 * initializer. Equality is by type alone, and hashCode and toString return constants.
 */
package app.home;

import java.time.LocalTime;

import kotlin.jvm.internal.Intrinsics;

public final class Morning extends HoursRange {

    public static final Morning INSTANCE;

    static {
        LocalTime startTime = LocalTime.of(6, 0);
        Intrinsics.checkNotNullExpressionValue(startTime, "of(...)");
        LocalTime endTime = LocalTime.of(11, 59);
        Intrinsics.checkNotNullExpressionValue(endTime, "of(...)");
        INSTANCE = new Morning(startTime, endTime);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Morning;
    }

    @Override
    public int hashCode() {
        return 1936825923;
    }

    @Override
    public String toString() {
        return "Morning";
    }

    /**
     * The constructor is public, but any Morning, whatever its bounds, equals INSTANCE and shares
     * its hash.
     */
    public Morning(LocalTime startTime, LocalTime endTime) {
        super(startTime, endTime);
    }
}
