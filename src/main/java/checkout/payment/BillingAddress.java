/*
 * Immutable value for a seven-part billing address that rejects nulls when built and bases
 * equality, hashing and its text form on all seven strings. equals, hashCode and toString read the
 * fields in the same order, city first and state last, so a field added to one of them belongs in
 * the other two as well.
 */
package checkout.payment;

import strings.HashUtils;

import kotlin.jvm.internal.Intrinsics;


public final class BillingAddress {

    /**
     * All seven fields are final and non-null after construction, which is why hashCode can call
     * hashCode on city and state with no null guard.
     */
    public final String city;
    public final String country;
    public final String additionalAddressInfo;
    public final String streetName;
    public final String postalCode;
    public final String apartment;
    public final String state;

    /**
     * The checks run before any assignment, so a null argument throws and no instance is made; an
     * empty string passes.
     */
    public BillingAddress(String city, String country, String additionalAddressInfo, String streetName, String postalCode, String apartment, String state) {
        // Each field is passed to Intrinsics.m with its own name, so a failure points at the exact
        // field; no field is allowed to be left unset.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(city, "city");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(country, "country");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(additionalAddressInfo, "additionalAddressInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(streetName, "streetName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postalCode, "postalCode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apartment, "apartment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        this.city = city;
        this.country = country;
        this.additionalAddressInfo = additionalAddressInfo;
        this.streetName = streetName;
        this.postalCode = postalCode;
        this.apartment = apartment;
        this.state = state;
    }

    public final boolean equals(final Object o) {
        if (this == o) return true;
        // A null argument fails this instanceof test and gives false; the class is final, so no
        // subclass instance can compare equal.
        if (!(o instanceof BillingAddress)) return false;
        final BillingAddress other = (BillingAddress) o;
        // Returns at the first differing field, so two addresses are equal only when all seven
        // strings match exactly, letter case included.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.city, other.city)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.country, other.country)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.additionalAddressInfo, other.additionalAddressInfo)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.streetName, other.streetName)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.postalCode, other.postalCode)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.apartment, other.apartment)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.state, other.state)) return false;
        return true;
    }

    public final int hashCode() {
        // Nests HashUtils.hash calls from city outward with 31 passed at each level, seeded with
        // city.hashCode() times 31, and adds state.hashCode() last.
        return this.state.hashCode() + HashUtils.hash(this.apartment, HashUtils.hash(this.postalCode, HashUtils.hash(this.streetName, HashUtils.hash(this.additionalAddressInfo, HashUtils.hash(this.country, this.city.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BillingAddress(city=");
        sb.append(this.city);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", additionalAddressInfo=");
        sb.append(this.additionalAddressInfo);
        sb.append(", streetName=");
        sb.append(this.streetName);
        sb.append(", postalCode=");
        sb.append(this.postalCode);
        sb.append(", apartment=");
        sb.append(this.apartment);
        sb.append(", state=");
        return HashUtils.appendField(sb, this.state, ")");
    }
}
