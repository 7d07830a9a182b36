package credentials;

import credentials.e_2;

import i1.l_2;

import app.wallet.ui.d0_2;

/**
 * This holds credential fields as a value. equals compares all five fields, and hashCode hashes
 * all five.
 */
public final class CredentialsImpl implements e_2 {
    public final String accessKeyId;
    public final na.b_2 attributes;
    public final bc.d_2 expiration;
    public final String secretAccessKey;
    public final String sessionToken;

    /**
     * accessKeyId and secretAccessKey go through d0_2.m by name. The other three are stored
     * exactly as given and may be null.
     */
    public CredentialsImpl(String accessKeyId, String secretAccessKey, String sessionToken, bc.d_2 expiration, na.b_2 attributes) {
        d0_2.m(accessKeyId, "accessKeyId");
        d0_2.m(secretAccessKey, "secretAccessKey");
        this.accessKeyId = accessKeyId;
        this.secretAccessKey = secretAccessKey;
        this.sessionToken = sessionToken;
        this.expiration = expiration;
        this.attributes = attributes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CredentialsImpl) {
                CredentialsImpl other = (CredentialsImpl) obj;
                if (!(d0_2.h(this.accessKeyId, other.accessKeyId) && d0_2.h(this.secretAccessKey, other.secretAccessKey) && d0_2.h(this.sessionToken, other.sessionToken) && d0_2.h(this.expiration, other.expiration) && d0_2.h(this.attributes, other.attributes))) {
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
        int result = str.hashCode() * 31;
        // secretAccessKey goes into the running hash through l_2.c, with 31 as the multiplier.
        int result2 = l_2.c(this.secretAccessKey, result, 31);
        String str3 = this.sessionToken;
        int result3 = (result2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        bc.d_2 expiration = this.expiration;
        // This hashes expiration.a rather than calling hashCode on the expiration object.
        int result4 = (result3 + (expiration != null ? expiration.a.hashCode() : 0)) * 31;
        // attributes is hashed without a null guard, and CredentialsFactory.create always passes a
        // non-null value.
        return this.attributes.hashCode() + result4;
    }

    @Override
    public final String toString() {
        return "CredentialsImpl(accessKeyId=" + this.accessKeyId + ", secretAccessKey=" + this.secretAccessKey + ", sessionToken=" + this.sessionToken + ", expiration=" + this.expiration + ", attributes=" + this.attributes + ")";
    }
}
