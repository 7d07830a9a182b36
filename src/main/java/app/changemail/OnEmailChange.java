/*
 * Event carrying one new email string, with value equality so two events with the same text
 * compare and hash alike.
 */
package app.changemail;

import kotlin.jvm.internal.Intrinsics;

public final class OnEmailChange extends ChangeMailEvent {

    public final String email;

    /**
     * Rejects a null email at construction, so equals and hashCode can read the field without null
     * checks.
     */
    public OnEmailChange(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if ((other instanceof OnEmailChange) == false) return false;
        OnEmailChange that = (OnEmailChange) other;
        if (!Intrinsics.areEqual(email, that.email)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return email.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnEmailChange(email="), this.email, ")");
    }
}
