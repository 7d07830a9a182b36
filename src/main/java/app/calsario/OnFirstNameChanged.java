/*
 * Form event carrying the edited first name; equals and hashCode both use that string, so events
 * with equal text are equal.
 */
package app.calsario;

import kotlin.jvm.internal.Intrinsics;

public final class OnFirstNameChanged extends CalsaRioEvent {
    public final String firstName;

    public OnFirstNameChanged(String value) {
        // The constructor throws for null, so hashCode can call the string's hashCode without a
        // check; an empty string is accepted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.firstName = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnFirstNameChanged)) {
            return false;
        }
        OnFirstNameChanged other = (OnFirstNameChanged) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, other.firstName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.firstName.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnFirstNameChanged(value="), this.firstName, ")");
    }
}
