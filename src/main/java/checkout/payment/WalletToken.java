/*
 * Pairs a JWT string with a path, both required non-null, as an immutable value with equality,
 * hashing and a text form.
 */
package checkout.payment;

import strings.HashUtils;
import kotlin.jvm.internal.Intrinsics;


public final class WalletToken {

    public final String jwtToken;
    public final String path;

    public WalletToken(String jwtToken, String path) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jwtToken, "jwtToken");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        this.jwtToken = jwtToken;
        this.path = path;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WalletToken)) return false;
        WalletToken other = (WalletToken) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.jwtToken, other.jwtToken)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.path, other.path)) return false;
        return true;
    }

    public final int hashCode() {
        // jwtToken.hashCode() times 31 plus path.hashCode(), so swapping the two strings between
        // the fields generally changes the result.
        return this.path.hashCode() + (this.jwtToken.hashCode() * 31);
    }

    public final String toString() {
        // The text form holds the full jwtToken value, followed by the path.
        StringBuilder sb = new StringBuilder("WalletToken(jwtToken=");
        sb.append(this.jwtToken);
        sb.append(", path=");
        return HashUtils.appendField(sb, this.path, ")");
    }
}
