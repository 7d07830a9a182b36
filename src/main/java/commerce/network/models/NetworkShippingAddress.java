/*
 * Holds a shipping address of four required strings, with value equality over them. The public
 * constructor rejects any null argument. The other constructor is for the serializer: it takes a
 * bit mask of the fields that were read and throws a missing-field exception unless all four bits
 * are set. equals, hashCode and toString each cover state, country, city and postalCode in that
 * order.
 */
package commerce.network.models;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A shipping address as the commerce back end sends it: state, country, city and postal code, all required.
 */
public final class NetworkShippingAddress {
    public static final NetworkShippingAddressCompanion Companion = new NetworkShippingAddressCompanion();

    public final String state;
    public final String country;
    public final String city;
    public final String postalCode;

    public NetworkShippingAddress(String state, String country, String city, String postalCode) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(postalCode, "postalCode");
        this.state = state;
        this.country = country;
        this.city = city;
        this.postalCode = postalCode;
    }

    /** Used by the serializer: seen has a bit for each field that was read; all four are required. */
    public NetworkShippingAddress(int seen, String state, String country, String city, String postalCode) {
        // 15 is binary 1111, one bit for each field. For example, seen = 7 has only three bits
        // set, so 7 & 15 is 7 and the exception is thrown.
        if ((seen & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, NetworkShippingAddressSerializer.descriptor);
        }
        this.state = state;
        this.country = country;
        this.city = city;
        this.postalCode = postalCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NetworkShippingAddress)) return false;
        NetworkShippingAddress that = (NetworkShippingAddress) other;
        return state.equals(that.state) && country.equals(that.country) && city.equals(that.city)
                && postalCode.equals(that.postalCode);
    }

    @Override
    public int hashCode() {
        // The hash of state times 31 seeds the chain that HashUtils.hash folds country and then
        // city into, and the hash of postalCode is added last.
        return postalCode.hashCode() + strings.HashUtils.hash(city, strings.HashUtils.hash(country, state.hashCode() * 31, 31), 31);
    }

    @Override
    public String toString() {
        return "NetworkShippingAddress(state=" + state + ", country=" + country + ", city=" + city + ", postalCode=" + postalCode + ")";
    }
}
