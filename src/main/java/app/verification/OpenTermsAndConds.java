/*
 * Support effect naming a URL to open. SupportEffectHandler parses it with Uri.parse and sends it
 * in a view intent. Equality and hash follow the URL string alone, which may not be null.
 */
package app.verification;

import kotlin.jvm.internal.Intrinsics;

public final class OpenTermsAndConds extends SupportEffect {
    public final String url;

    public OpenTermsAndConds(String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenTermsAndConds)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, ((OpenTermsAndConds) other).url)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OpenTermsAndConds(url="), this.url, ")");
    }
}
