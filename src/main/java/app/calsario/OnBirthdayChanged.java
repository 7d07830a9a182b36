/*
 * Form event carrying a newly chosen birthday; equals compares the carried value, so two events
 * for equal birthdays are equal.
 */
package app.calsario;

import kotlin.jvm.internal.Intrinsics;

public final class OnBirthdayChanged extends CalsaRioEvent {
    public final dates.BirthdayDate birthday;

    public OnBirthdayChanged(dates.BirthdayDate value) {
        // The constructor throws for a null birthday, so the field is never null when hashCode
        // reads its date.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.birthday = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBirthdayChanged)) {
            return false;
        }
        OnBirthdayChanged other = (OnBirthdayChanged) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.birthday, other.birthday)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.birthday.date.hashCode();
    }

    @Override
    public final String toString() {
        return "OnBirthdayChanged(value=" + this.birthday + ")";
    }
}
