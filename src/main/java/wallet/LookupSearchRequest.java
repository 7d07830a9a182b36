/*
 * Immutable lookup-search request carrying a birth date plus an optional email, first name and
 * last name. Callers use the four-argument constructor, which requires only a non-null birthDate.
 * LookupSearchRequestSerializer uses the seen-mask constructor, which requires all four elements
 * to be present even though three of them may hold null. equals, hashCode and toString handle null
 * in those three fields.
 */
package wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class LookupSearchRequest {
    @NotNull
    public static final LookupSearchRequestCompanion Companion = new LookupSearchRequestCompanion();
    /**
     * Non-null whenever the public constructor is used. The other three fields may be null.
     */
    public final String birthDate;
    public final String emailAddress;
    public final String firstName;
    public final String lastName;

    /**
     * seen1 carries one bit per element decoded, from bit 0 for birthDate to bit 3 for lastName.
     */
    public LookupSearchRequest(int seen1, String birthDate, String emailAddress, String firstName, String lastName) {
        // 15 is four set bits. Example: a payload missing lastName gives seen1 = 7, and 7 & 15 = 7
        // is not 15, so it throws. An explicit null for lastName still sets bit 8 and passes.
        if (15 != (seen1 & 15)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 15, LookupSearchRequestSerializer.descriptor);
            throw null;
        }
        this.birthDate = birthDate;
        this.emailAddress = emailAddress;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public LookupSearchRequest(String birthDate, String emailAddress, String firstName, String lastName) {
        // Only birthDate is checked; the remaining three are stored exactly as given, null
        // included.
        Intrinsics.checkNotNullParameter(birthDate, "birthDate");
        this.birthDate = birthDate;
        this.emailAddress = emailAddress;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public final int hashCode() {
        // A null string contributes 0. Example: with birthDate hash b and the other three null,
        // the result is ((b*31 + 0)*31 + 0)*31 + 0 = b*29791.
        int result = this.birthDate.hashCode() * 31;
        int emailAddressHash = this.emailAddress == null ? 0 : this.emailAddress.hashCode();
        int firstNameHash = this.firstName == null ? 0 : this.firstName.hashCode();
        int lastNameHash = this.lastName != null ? this.lastName.hashCode() : 0;
        return (((result + emailAddressHash) * 31) + firstNameHash) * 31 + lastNameHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LookupSearchRequest)) {
            return false;
        }
        LookupSearchRequest lookupSearchRequest = (LookupSearchRequest) other;
        // Intrinsics.areEqual treats two nulls as equal, so requests with the same missing
        // optional fields compare equal.
        if (!Intrinsics.areEqual(this.birthDate, lookupSearchRequest.birthDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailAddress, lookupSearchRequest.emailAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, lookupSearchRequest.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, lookupSearchRequest.lastName)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "LookupSearchRequest(birthDate=" + this.birthDate + ", emailAddress=" + this.emailAddress + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ')';
    }
}
