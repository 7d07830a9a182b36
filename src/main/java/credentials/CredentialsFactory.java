/*
 * Builds a CredentialsImpl from two required keys and four optional values, any of which a bitmask
 * can force to null. When sessionTokenObs is set and differs from the string attributes return for
 * key eb.b_2.a, a new attribute builder is made and passed, with that key and value, to fu.a_2.m0.
 */
package credentials;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialsFactory {
    public static CredentialsImpl create(String accessKeyId, String secretAccessKey, String sessionToken, bc.d_2 expiration, String sessionTokenObs, na.b_2 attributes, int mask) {
        // Bits 4, 8, 16 and 32 null arguments three to six; mask 12, for example, drops
        // sessionToken and expiration, and no bit touches the two keys.
        if ((mask & 4) != 0) {
            sessionToken = null;
        }
        if ((mask & 8) != 0) {
            expiration = null;
        }
        if ((mask & 16) != 0) {
            sessionTokenObs = null;
        }
        if ((mask & 32) != 0) {
            attributes = null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accessKeyId, "accessKeyId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(secretAccessKey, "secretAccessKey");
        na.b_2 resolvedAttributes;
        if (sessionTokenObs == null || kotlin.jvm.internal.Intrinsics.areEqual(attributes != null ? (String) attributes.d(eb.b_2.a) : null, sessionTokenObs)) {
            if (attributes == null) {
                resolvedAttributes = na.g_2.a;
            } else {
                resolvedAttributes = attributes;
            }
        } else {
            // The builder is always a new object, even when attributes exist, so m0 never receives
            // the caller's attributes instance.
            na.c_2 builder;
            if (attributes != null) {
                builder = new na.c_2(attributes);
                resolvedAttributes = builder;
            } else {
                builder = fu.a_2.P();
                resolvedAttributes = builder;
            }
            fu.a_2.m0(builder, eb.b_2.a, sessionTokenObs);
        }
        return new CredentialsImpl(accessKeyId, secretAccessKey, sessionToken, expiration, resolvedAttributes);
    }
}
