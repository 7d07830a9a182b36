package app.lookup;

/**
 * Action carrying edited first-name text. The text must not be null, because hashCode dereferences
 * it.
 */
public final class OnFirstNameChange extends PaymentSubmitter {
    public final String firstName;

    public OnFirstNameChange(String firstName) {
        this.firstName = firstName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnFirstNameChange) && kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, ((OnFirstNameChange) obj).firstName);
    }

    public int hashCode() {
        return this.firstName.hashCode();
    }

    public String toString() {
        return "OnFirstNameChange(firstName=" + this.firstName + ")";
    }
}
