/*
 * Calendar event holding a selected date; two events are equal exactly when their dates are equal.
 */
package app.calendar;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class SelectDateEvent extends CalendarEvent {
    public final LocalDate date;

    public SelectDateEvent(LocalDate date) {
        // Rejecting a null date here lets hashCode and toString read date without a null guard.
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SelectDateEvent)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.date, ((SelectDateEvent) other).date)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.date.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectDate(date=" + this.date + ')';
    }
}
