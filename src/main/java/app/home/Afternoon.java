/*
 * Defines the afternoon hours range, 12:00 to 17:59, as one shared INSTANCE built in the static
 * initializer. equals compares by type only, and hashCode and toString return fixed values.
 */
package app.home;

import java.time.LocalTime;

import kotlin.jvm.internal.Intrinsics;

public final class Afternoon extends HoursRange {

    public static final Afternoon INSTANCE;

    static {
        LocalTime startTime = LocalTime.of(12, 0);
        Intrinsics.checkNotNullExpressionValue(startTime, "of(...)");
        LocalTime endTime = LocalTime.of(17, 59);
        Intrinsics.checkNotNullExpressionValue(endTime, "of(...)");
        INSTANCE = new Afternoon(startTime, endTime);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Afternoon;
    }

    @Override
    public int hashCode() {
        return 508766715;
    }

    @Override
    public String toString() {
        return "Afternoon";
    }

    /**
     * The constructor is public, so other bounds can be passed in, yet equals still treats every
     * Afternoon as equal to INSTANCE.
     */
    public Afternoon(LocalTime startTime, LocalTime endTime) {
        super(startTime, endTime);
    }
}
