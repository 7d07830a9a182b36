/*
 * Action carrying the typed first name. Two instances are equal when their names match by
 * areEqual.
 */
package app.lookup;

public final class OnFirstNameChange extends PaymentSubmitter {
    public final String firstName;

    public OnFirstNameChange(String firstName) {
        this.firstName = firstName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof OnFirstNameChange) && kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, ((OnFirstNameChange) other).firstName);
    }

    public int hashCode() {
        // firstName must be non-null here, even though equals itself accepts null.
        return this.firstName.hashCode();
    }

    public String toString() {
        return "OnFirstNameChange(firstName=" + this.firstName + ")";
    }
}
