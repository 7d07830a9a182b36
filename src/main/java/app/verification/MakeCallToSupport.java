package app.verification;

import app.text.HashUtils;

import app.wallet.ui.d0_2;

/**
 * Effect asking to dial support at the given phone number, which must be non-null.
 */
public final class MakeCallToSupport extends SupportEffect {
    public final String phone;

    public MakeCallToSupport(String phone) {
        d0_2.m(phone, "phone");
        this.phone = phone;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MakeCallToSupport)) {
            return false;
        }
        // Phone numbers are compared as exact strings, without any normalising.
        if (!d0_2.h(this.phone, ((MakeCallToSupport) obj).phone)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.phone.hashCode();
    }

    public final String toString() {
        return HashUtils.appendStrings(new StringBuilder("MakeCallToSupport(phone="), this.phone, ")");
    }
}
