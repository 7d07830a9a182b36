/*
 * Support effect asking to call a phone number. SupportEffectHandler turns it into a tel: view
 * intent.
 */
package app.verification;

import kotlin.jvm.internal.Intrinsics;

public final class MakeCallToSupport extends SupportEffect {
    /**
     * Appended after "tel:" unchanged, so it is used exactly as stored. The constructor rejects
     * null.
     */
    public final String phone;

    public MakeCallToSupport(String phone) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phone, "phone");
        this.phone = phone;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MakeCallToSupport)) {
            return false;
        }
        // Equality depends on phone alone.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.phone, ((MakeCallToSupport) other).phone)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.phone.hashCode();
    }

    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("MakeCallToSupport(phone="), this.phone, ")");
    }
}
