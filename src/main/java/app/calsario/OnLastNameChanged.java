/*
 * Form event carrying the edited last name; equals and hashCode both use that string, so events
 * with equal text are equal.
 */
package app.calsario;

import kotlin.jvm.internal.Intrinsics;

public final class OnLastNameChanged extends CalsaRioEvent {
    public final String lastName;

    public OnLastNameChanged(String value) {
        // The constructor throws for null, so hashCode can call the string's hashCode without a
        // check; an empty string is accepted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.lastName = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnLastNameChanged)) {
            return false;
        }
        OnLastNameChanged other = (OnLastNameChanged) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, other.lastName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.lastName.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnLastNameChanged(value="), this.lastName, ")");
    }
}
