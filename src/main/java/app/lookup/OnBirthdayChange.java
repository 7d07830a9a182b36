/*
 * Action carrying a picked birthday, which may be null. equals compares the whole BirthdayDate
 * with areEqual.
 */
package app.lookup;

public final class OnBirthdayChange extends PaymentSubmitter {
    public final dates.BirthdayDate date;

    public OnBirthdayChange(dates.BirthdayDate date) {
        this.date = date;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof OnBirthdayChange) && kotlin.jvm.internal.Intrinsics.areEqual(this.date, ((OnBirthdayChange) other).date);
    }

    public int hashCode() {
        // A null date hashes to 0; otherwise the hash comes from the date field wrapped inside it.
        return this.date == null ? 0 : this.date.date.hashCode();
    }

    public String toString() {
        return "OnBirthdayChange(date=" + this.date + ")";
    }
}
