/*
 * Immutable value for a four-part shipping address: state, country, city and postal code, all
 * required non-null. equals, hashCode and toString each read the four fields in that order.
 */
package checkout.payment;

import strings.HashUtils;

import kotlin.jvm.internal.Intrinsics;


public final class ShippingAddress {

    /**
     * State comes first here, while BillingAddress starts with city; the two address types are
     * separate classes and never compare equal to each other.
     */
    public final String state;
    public final String country;
    public final String city;
    public final String postalCode;

    public ShippingAddress(String state, String country, String city, String postalCode) {
        // Each field is checked by name through Intrinsics.m before being stored.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(country, "country");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(city, "city");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postalCode, "postalCode");
        this.state = state;
        this.country = country;
        this.city = city;
        this.postalCode = postalCode;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShippingAddress)) return false;
        ShippingAddress other = (ShippingAddress) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.state, other.state)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.country, other.country)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.city, other.city)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.postalCode, other.postalCode)) return false;
        return true;
    }

    public final int hashCode() {
        // Seeds with state.hashCode() times 31, folds country and then city through HashUtils.hash
        // with 31, and adds postalCode.hashCode() last; no null guards are needed because the
        // constructor rejects nulls.
        return this.postalCode.hashCode() + HashUtils.hash(this.city, HashUtils.hash(this.country, this.state.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ShippingAddress(state=");
        sb.append(this.state);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", postalCode=");
        return HashUtils.appendField(sb, this.postalCode, ")");
    }
}
