/*
 * Immutable customer record with three contact-permission flags, seven strings and a JSON-element
 * suffix. The seen-mask constructor requires all twelve elements and reports any gap against
 * NetworkBeldaVexCustomerSerializer's descriptor. equals, hashCode and toString each cover every
 * field. Among the fields, only suffix is null-checked when hashing.
 */
package wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class NetworkBeldaVexCustomer {
    @NotNull
    public static final NetworkBeldaVexCustomerCompanion Companion = new NetworkBeldaVexCustomerCompanion();
    public final boolean allowEmailContact;
    public final boolean allowNewsletterContact;
    public final boolean allowTextContact;
    public final String birthDate;
    public final String createDateTime;
    public final String email;
    public final String firstName;
    public final String lastName;
    public final String middleInitial;
    public final String phone;
    /**
     * Held as a kotlinx JsonElement, so it can carry any JSON value rather than a fixed type. It
     * may be null, a case hashCode maps to 0.
     */
    public final kotlinx.serialization.json.JsonElement suffix;
    public final String updateDateTime;

    /**
     * seen2 is the presence mask produced during decoding; bits above the lowest twelve are masked
     * off and ignored by the check.
     */
    public NetworkBeldaVexCustomer(int seen2, boolean allowEmailContact, boolean allowNewsletterContact, boolean allowTextContact, String birthDate, String createDateTime, String email, String firstName, String lastName, String middleInitial, String phone, kotlinx.serialization.json.JsonElement suffix, String updateDateTime) {
        // 4095 is the low twelve bits set, one per element, so clearing any of them fails.
        // Example: seen2 = 4094 gives 4094 & 4095 = 4094, which is not 4095, and the exception is
        // raised before any assignment.
        if (4095 != (seen2 & 4095)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen2, 4095, NetworkBeldaVexCustomerSerializer.descriptor);
            throw null;
        }
        this.allowEmailContact = allowEmailContact;
        this.allowNewsletterContact = allowNewsletterContact;
        this.allowTextContact = allowTextContact;
        this.birthDate = birthDate;
        this.createDateTime = createDateTime;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.middleInitial = middleInitial;
        this.phone = phone;
        this.suffix = suffix;
        this.updateDateTime = updateDateTime;
    }

    @Override
    public final String toString() {
        // String concatenation prints any null reference field as "null" instead of throwing.
        return "NetworkBeldaVexCustomer(allowEmailContact=" + this.allowEmailContact + ", allowNewsletterContact=" + this.allowNewsletterContact + ", allowTextContact=" + this.allowTextContact + ", birthDate=" + this.birthDate + ", createDateTime=" + this.createDateTime + ", email=" + this.email + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", middleInitial=" + this.middleInitial + ", phone=" + this.phone + ", suffix=" + this.suffix + ", updateDateTime=" + this.updateDateTime + ')';
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. Each later field multiplies the
        // running value by 31 before adding its own hash.
        int result = Boolean.hashCode(this.allowEmailContact);
        // Every string except suffix is dereferenced without a null check, so those must be
        // non-null; suffix alone falls back to 0.
        return ((((((((((result * 31 + Boolean.hashCode(this.allowNewsletterContact)) * 31 + Boolean.hashCode(this.allowTextContact)) * 31 + this.birthDate.hashCode()) * 31 + this.createDateTime.hashCode()) * 31 + this.email.hashCode()) * 31 + this.firstName.hashCode()) * 31 + this.lastName.hashCode()) * 31 + this.middleInitial.hashCode()) * 31 + this.phone.hashCode()) * 31 + (this.suffix == null ? 0 : this.suffix.hashCode())) * 31 + this.updateDateTime.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkBeldaVexCustomer)) {
            return false;
        }
        NetworkBeldaVexCustomer networkBeldaVexCustomer = (NetworkBeldaVexCustomer) other;
        // The three flags are compared directly first. The strings and suffix then go through the
        // null-tolerant Intrinsics.areEqual, which defers to JsonElement's equals for suffix.
        if (this.allowEmailContact != networkBeldaVexCustomer.allowEmailContact) {
            return false;
        }
        if (this.allowNewsletterContact != networkBeldaVexCustomer.allowNewsletterContact) {
            return false;
        }
        if (this.allowTextContact != networkBeldaVexCustomer.allowTextContact) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthDate, networkBeldaVexCustomer.birthDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createDateTime, networkBeldaVexCustomer.createDateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, networkBeldaVexCustomer.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, networkBeldaVexCustomer.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, networkBeldaVexCustomer.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.middleInitial, networkBeldaVexCustomer.middleInitial)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, networkBeldaVexCustomer.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suffix, networkBeldaVexCustomer.suffix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateDateTime, networkBeldaVexCustomer.updateDateTime)) {
            return false;
        }
        return true;
    }
}
