/*
 * Carries the phone number for a call action. The number must be non-null, and equality, hashing
 * and the printed form all depend on it alone.
 */
package app.ui.contact;

import kotlin.jvm.internal.Intrinsics;

public final class MakeCall extends ContactIntentAction {

    public final String phone;

    public MakeCall(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.phone = phone;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MakeCall)) {
            return false;
        }
        MakeCall makeCall = (MakeCall) other;
        return Intrinsics.areEqual(this.phone, makeCall.phone);
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, which compares only the phone string.
        return this.phone.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("MakeCall(phone="), this.phone, ")");
    }
}
