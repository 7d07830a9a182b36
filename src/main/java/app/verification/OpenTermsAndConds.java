package app.verification;

import app.text.HashUtils;

import app.wallet.ui.d0_2;

/**
 * Effect asking to open the terms and conditions at url, which must be non-null.
 */
public final class OpenTermsAndConds extends SupportEffect {
    public final String url;

    public OpenTermsAndConds(String url) {
        d0_2.m(url, "url");
        this.url = url;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenTermsAndConds)) {
            return false;
        }
        // Two effects are equal only when their URL strings match exactly.
        if (!d0_2.h(this.url, ((OpenTermsAndConds) obj).url)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    public final String toString() {
        return HashUtils.appendStrings(new StringBuilder("OpenTermsAndConds(url="), this.url, ")");
    }
}
