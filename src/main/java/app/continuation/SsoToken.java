/*
 * Immutable value type for an SSO access token together with its refresh token, client
 * registration, region and start URL. equals and hashCode cover all eight constructor values. The
 * attributes field is always the shared empty instance and takes no part in either method.
 */
package app.continuation;

import kotlin.jvm.internal.Intrinsics;
import attributes.Attributes;
import attributes.EmptyAttributes;
import common.Timestamp;
import text.Builders;
import tokens.Attributed;

public final class SsoToken implements Attributed {
    public final Attributes attributes;
    public final String clientId;
    public final String clientSecret;
    public final Timestamp expiration;
    public final Timestamp registrationExpiresAt;
    public final String refreshToken;
    public final String region;
    public final String startUrl;
    public final String token;

    /**
     * The parameter order differs from the field order: token, expiration, refreshToken, clientId,
     * clientSecret, registrationExpiresAt, region, startUrl.
     */
    public SsoToken(String str, Timestamp timestamp, String str2, String str3, String str4, Timestamp timestamp2, String str5, String str6) {
        this.token = str;
        this.expiration = timestamp;
        this.refreshToken = str2;
        this.clientId = str3;
        this.clientSecret = str4;
        this.registrationExpiresAt = timestamp2;
        this.region = str5;
        this.startUrl = str6;
        // attributes is not a constructor input, and every instance shares
        // EmptyAttributes.instance.
        this.attributes = EmptyAttributes.instance;
    }

    @Override
    public final Attributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SsoToken)) {
            return false;
        }
        SsoToken other = (SsoToken) o;
        // Compares the fields in constructor order and returns false at the first difference. A
        // null value compares equal only to null.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.token, other.token)) {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.expiration, other.expiration)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.refreshToken, other.refreshToken)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.clientId, other.clientId)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.clientSecret, other.clientSecret)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.registrationExpiresAt, other.registrationExpiresAt)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.region, other.region)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.startUrl, other.startUrl)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // token and expiration are dereferenced without a null check, so both must be non-null for
        // hashCode. Both timestamps hash through their value field rather than through Timestamp
        // itself.
        int hashCode = ((this.token.hashCode() * 31) + this.expiration.value.hashCode()) * 31;
        String str = this.refreshToken;
        // Each optional field adds 0 when null, and the running sum is multiplied by 31 with int
        // wraparound. With all six optional values null, the result is (token.hashCode() * 31 +
        // expiration.value.hashCode()) * 31^6.
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.clientId;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.clientSecret;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Timestamp timestamp = this.registrationExpiresAt;
        int hashCode5 = (hashCode4 + (timestamp == null ? 0 : timestamp.value.hashCode())) * 31;
        String str4 = this.region;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.startUrl;
        return hashCode6 + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints all eight values by name in constructor order. The last value, startUrl, and the
        // closing parenthesis are handed to Builders.appendLast.
        StringBuilder sb = new StringBuilder("SsoToken(token=");
        sb.append(this.token);
        sb.append(", expiration=");
        sb.append(this.expiration);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", clientId=");
        sb.append(this.clientId);
        sb.append(", clientSecret=");
        sb.append(this.clientSecret);
        sb.append(", registrationExpiresAt=");
        sb.append(this.registrationExpiresAt);
        sb.append(", region=");
        sb.append(this.region);
        sb.append(", startUrl=");
        return Builders.appendLast(sb, this.startUrl, ')');
    }
}
