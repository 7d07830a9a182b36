/*
 * Value type holding one date, a SnackbarDelegate subtype that UpdateParkHoursHandler matches to
 * pass the date to its callback.
 */
package app.calendar;

import kotlin.jvm.internal.Intrinsics;

import app.talvilio.SnackbarDelegate;
import java.time.LocalDate;

public final class UpdateParkHoursEvent extends SnackbarDelegate {
    public final LocalDate date;

    public UpdateParkHoursEvent(LocalDate date) {
        // The date must be non-null, because equals, hashCode and toString all read it and
        // hashCode calls date.hashCode() directly.
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof UpdateParkHoursEvent)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.date, ((UpdateParkHoursEvent) other).date)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal dates give equal hashes, as equals requires.
        return this.date.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateParkHours(date=" + this.date + ')';
    }
}
