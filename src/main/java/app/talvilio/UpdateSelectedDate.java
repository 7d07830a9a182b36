/*
 * Carries one non-null LocalDate as a DateAction, with value equality, so two instances holding
 * the same date compare equal and hash alike.
 */
package app.talvilio;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class UpdateSelectedDate extends DateAction {
    public final LocalDate date;

    public UpdateSelectedDate(LocalDate date) {
        super();
        // A null date fails here with an exception naming the date parameter, so equals and
        // hashCode can rely on the field being set.
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateSelectedDate)) {
            return false;
        }
        UpdateSelectedDate updateSelectedDate = (UpdateSelectedDate) other;
        if (!Intrinsics.areEqual(this.date, updateSelectedDate.date)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.date.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateSelectedDate(date=" + this.date + ")";
    }
}
