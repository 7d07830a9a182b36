/*
 * Holds an access key pair with an optional session token, expiration and attributes in final
 * fields, and defines equality, hashing and text over all five.
 */
package credentials;

import credentials.e_2;

import i1.l_2;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialsImpl implements e_2 {
    public final String accessKeyId;
    public final na.b_2 attributes;
    public final bc.d_2 expiration;
    public final String secretAccessKey;
    public final String sessionToken;

    /**
     * accessKeyId and secretAccessKey go through Intrinsics.m by name. The other three are stored
     * exactly as given and may be null.
     */
    public CredentialsImpl(String accessKeyId, String secretAccessKey, String sessionToken, bc.d_2 expiration, na.b_2 attributes) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accessKeyId, "accessKeyId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(secretAccessKey, "secretAccessKey");
        this.accessKeyId = accessKeyId;
        this.secretAccessKey = secretAccessKey;
        this.sessionToken = sessionToken;
        this.expiration = expiration;
        this.attributes = attributes;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits; otherwise only another CredentialsImpl whose five fields all
        // match by areEqual, which treats two nulls as equal, counts as equal.
        if (this != obj) {
            if (obj instanceof CredentialsImpl) {
                CredentialsImpl other = (CredentialsImpl) obj;
                if (!(kotlin.jvm.internal.Intrinsics.areEqual(this.accessKeyId, other.accessKeyId) && kotlin.jvm.internal.Intrinsics.areEqual(this.secretAccessKey, other.secretAccessKey) && kotlin.jvm.internal.Intrinsics.areEqual(this.sessionToken, other.sessionToken) && kotlin.jvm.internal.Intrinsics.areEqual(this.expiration, other.expiration) && kotlin.jvm.internal.Intrinsics.areEqual(this.attributes, other.attributes))) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final na.b_2 getAttributes() {
        return this.attributes;
    }

    @Override
    public final int hashCode() {
        String str = this.accessKeyId;
        // Each partial sum is multiplied by 31 before the next field is added, except the
        // attributes hash, which is added last without a multiplier.
        int result = str.hashCode() * 31;
        int result2 = l_2.c(this.secretAccessKey, result, 31);
        String str3 = this.sessionToken;
        // A null sessionToken adds 0 instead of a hash.
        int result3 = (result2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        bc.d_2 expiration = this.expiration;
        // Expiration contributes only the hash of its field a, or 0 when it is null.
        int result4 = (result3 + (expiration != null ? expiration.a.hashCode() : 0)) * 31;
        return this.attributes.hashCode() + result4;
    }

    @Override
    public final String toString() {
        // Every field, both keys included, is printed exactly as stored.
        return "CredentialsImpl(accessKeyId=" + this.accessKeyId + ", secretAccessKey=" + this.secretAccessKey + ", sessionToken=" + this.sessionToken + ", expiration=" + this.expiration + ", attributes=" + this.attributes + ")";
    }
}
