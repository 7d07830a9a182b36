package app.lookup;

/**
 * Action carrying the chosen birthday; two instances are equal when their dates are equal.
 */
public final class OnBirthdayChange extends PaymentSubmitter {
    public final w90.m_2 date;

    public OnBirthdayChange(w90.m_2 date) {
        this.date = date;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnBirthdayChange) && kotlin.jvm.internal.Intrinsics.areEqual(this.date, ((OnBirthdayChange) obj).date);
    }

    public int hashCode() {
        return this.date.a.hashCode();
    }

    public String toString() {
        return "OnBirthdayChange(date=" + this.date + ")";
    }
}
