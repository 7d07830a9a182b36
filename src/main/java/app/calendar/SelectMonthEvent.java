/*
 * Calendar event holding a date for month selection; equality, hashing and toString depend only on
 * that date.
 */
package app.calendar;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class SelectMonthEvent extends CalendarEvent {
    public final LocalDate date;

    public SelectMonthEvent(LocalDate date) {
        // Unlike SelectDateEvent, this date is not null-checked. Through Intrinsics.areEqual, two
        // events that both hold null compare equal.
        this.date = date;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SelectMonthEvent)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.date, ((SelectMonthEvent) other).date)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null date hashes to 0, consistent with equals tolerating a null date.
        return this.date != null ? this.date.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "SelectMonth(date=" + this.date + ')';
    }
}
