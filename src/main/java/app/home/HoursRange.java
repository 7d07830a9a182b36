/*
 * Abstract holder of a start and an end LocalTime, set once in the constructor with no null or
 * ordering check.
 */
package app.home;

import java.time.LocalTime;

public abstract class HoursRange {
    public final LocalTime startTime;
    public final LocalTime endTime;

    public HoursRange(LocalTime startTime, LocalTime endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
