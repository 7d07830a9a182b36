package checkout.payment;

import i1.l_2;

import app.wallet.ui.d0_2;

import t5.j_2;

/**
 * Shipping address with four required strings, in a different field order from BillingAddress.
 */
public final class ShippingAddress {

    public final String state;
    public final String country;
    public final String city;
    public final String postalCode;

    public ShippingAddress(String state, String country, String city, String postalCode) {
        // Each field is checked by name through d0_2.m before being stored.
        d0_2.m(state, "state");
        d0_2.m(country, "country");
        d0_2.m(city, "city");
        d0_2.m(postalCode, "postalCode");
        this.state = state;
        this.country = country;
        this.city = city;
        this.postalCode = postalCode;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShippingAddress)) return false;
        ShippingAddress other = (ShippingAddress) o;
        if (!d0_2.h(this.state, other.state)) return false;
        if (!d0_2.h(this.country, other.country)) return false;
        if (!d0_2.h(this.city, other.city)) return false;
        if (!d0_2.h(this.postalCode, other.postalCode)) return false;
        return true;
    }

    public final int hashCode() {
        // Hash seeds with state times 31, folds in country then city through l_2.c with 31, and
        // adds postalCode last; keep equals and this order matching.
        return this.postalCode.hashCode() + l_2.c(this.city, l_2.c(this.country, this.state.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ShippingAddress(state=");
        sb.append(this.state);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", postalCode=");
        return j_2.k(sb, this.postalCode, ")");
    }
}
