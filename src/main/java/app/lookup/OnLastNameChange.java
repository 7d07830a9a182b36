/*
 * Action carrying the typed last name. Two instances are equal when their names match by areEqual.
 */
package app.lookup;

public final class OnLastNameChange extends PaymentSubmitter {
    public final String lastName;

    public OnLastNameChange(String lastName) {
        this.lastName = lastName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof OnLastNameChange) && kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, ((OnLastNameChange) other).lastName);
    }

    public int hashCode() {
        // lastName must be non-null here, even though equals itself accepts null.
        return this.lastName.hashCode();
    }

    public String toString() {
        return "OnLastNameChange(lastName=" + this.lastName + ")";
    }
}
