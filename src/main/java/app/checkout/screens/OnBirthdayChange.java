/*
 * Action holding an optional BirthdayDate; equals compares birthdays null-safely through areEqual
 * and toString prints the birthday as given.
 */
package app.checkout.screens;

import kotlin.jvm.internal.Intrinsics;
import dates.BirthdayDate;

/**
 * Carries a new birthday; a null birthday clears it.
 */
public final class OnBirthdayChange extends OrderSummaryAction {
    public final BirthdayDate birthday;

    public OnBirthdayChange(BirthdayDate birthday) {
        this.birthday = birthday;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnBirthdayChange)) return false;
        OnBirthdayChange otherAction = (OnBirthdayChange) other;
        if (!Intrinsics.areEqual(this.birthday, otherAction.birthday)) return false;
        return true;
    }

    public final int hashCode() {
        // A null birthday hashes to 0; otherwise the hash is that of its date field rather than of
        // the BirthdayDate object itself.
        return this.birthday == null ? 0 : this.birthday.date.hashCode();
    }

    public final String toString() {
        return "OnBirthdayChange(birthday=" + this.birthday + ")";
    }
}
