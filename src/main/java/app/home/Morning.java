package app.home;

import java.time.LocalTime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fixed range from 06:00 to 11:59. Equality is by type, so the bounds are never compared.
 */
public final class Morning extends HoursRange {

    public static final Morning INSTANCE;

    static {
        LocalTime of2 = LocalTime.of(6, 0);
        Intrinsics.checkNotNullExpressionValue(of2, "of(...)");
        // Inclusive end one minute before 12:00, which is where Afternoon starts.
        LocalTime of3 = LocalTime.of(11, 59);
        Intrinsics.checkNotNullExpressionValue(of3, "of(...)");
        INSTANCE = new Morning(of2, of3);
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

    public Morning(LocalTime startTime, LocalTime endTime) {
        super(startTime, endTime);
    }
}
