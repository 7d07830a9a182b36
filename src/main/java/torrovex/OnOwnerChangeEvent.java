/*
 * Pass-perk event carrying the id of the pass to switch to. Two events are equal exactly when
 * their pass strings are equal, and hashCode is the string's hash, which keeps hashing consistent
 * with equals.
 */
package torrovex;

import kotlin.jvm.internal.Intrinsics;
public final class OnOwnerChangeEvent extends PassPerkEvent {

    public final String pass;

    public OnOwnerChangeEvent(String pass) {
        // Rejects a null pass.
        Intrinsics.checkNotNullParameter(pass, "pass");
        this.pass = pass;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnOwnerChangeEvent)) {
            return false;
        }
        OnOwnerChangeEvent that = (OnOwnerChangeEvent) other;
        // The constructor check means neither pass is null here, so this comes down to
        // String.equals.
        if (!Intrinsics.areEqual(this.pass, that.pass)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.pass.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnOwnerChange(pass="), this.pass, ")");
    }
}
