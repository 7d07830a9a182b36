/*
 * Defines the evening hours range as one shared INSTANCE, with start time 18:00 and end time
 * 11:59. equals compares by type only, and hashCode and toString return constants.
 */
package app.home;

import java.time.LocalTime;

import kotlin.jvm.internal.Intrinsics;

public final class Evening extends HoursRange {

    public static final Evening INSTANCE;

    static {
        LocalTime startTime = LocalTime.of(18, 0);
        Intrinsics.checkNotNullExpressionValue(startTime, "of(...)");
        LocalTime endTime = LocalTime.of(11, 59);
        Intrinsics.checkNotNullExpressionValue(endTime, "of(...)");
        INSTANCE = new Evening(startTime, endTime);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Evening;
    }

    @Override
    public int hashCode() {
        return -679837945;
    }

    @Override
    public String toString() {
        return "Evening";
    }

    /**
     * The constructor is public and accepts any bounds, but equality ignores them, so every
     * Evening equals INSTANCE.
     */
    public Evening(LocalTime startTime, LocalTime endTime) {
        super(startTime, endTime);
    }
}
