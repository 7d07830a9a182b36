/*
 * Holds a money value together with the list of discounts included in it, as a
 * kotlinx-serializable model. Instances come either from the mask-checked constructor, which takes
 * a bit mask of the properties that were read, or from the plain constructor, which takes values
 * directly. equals, hashCode and toString each use both fields.
 */
package commerce.network.models;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import app.poidetails.h1_2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class NetworkDiscountedItemPrice {

    @NotNull
    public static final NetworkDiscountedItemPriceCompanion Companion = new NetworkDiscountedItemPriceCompanion();

    /**
     * Per-property serializers in declaration order: slot 0 (value) is left null and slot 1
     * (includedDiscounts) holds ga0.d_2 built around NetworkDiscountSerializer.INSTANCE.
     */
    public static final KSerializer[] typeSerializers;

    public final NetworkMoney value;

    public final List includedDiscounts;

    static {
        KSerializer[] kSerializerArr = new KSerializer[2];
        kSerializerArr[0] = null;
        kSerializerArr[1] = new ga0.d_2(NetworkDiscountSerializer.INSTANCE, 0);
        typeSerializers = kSerializerArr;
    }

    public NetworkDiscountedItemPrice(int seen, NetworkMoney value, List includedDiscounts) {
        // seen carries one bit per property read, and both low bits are required, so 3 passes (and
        // so does 7, whose extra bits are ignored). A mask of 1 or 2 goes to h1_2.P with the
        // required mask 3 and the descriptor, and construction stops with a throw.
        if (3 != (seen & 3)) {
            h1_2.P(seen, 3, NetworkDiscountedItemPriceSerializer.descriptor);
            throw null;
        }
        this.value = value;
        this.includedDiscounts = includedDiscounts;
    }

    /**
     * Takes the values with no presence check, but hashCode later needs both fields to be
     * non-null.
     */
    public NetworkDiscountedItemPrice(NetworkMoney value, ArrayList includedDiscounts) {
        this.value = value;
        this.includedDiscounts = includedDiscounts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NetworkDiscountedItemPrice)) {
                return false;
            }
            NetworkDiscountedItemPrice networkDiscountedItemPrice = (NetworkDiscountedItemPrice) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, networkDiscountedItemPrice.value) || !kotlin.jvm.internal.Intrinsics.areEqual(this.includedDiscounts, networkDiscountedItemPrice.includedDiscounts)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a value hash of 2 and a list hash of 5 give 2 * 31 + 5 = 67; swapping the
        // fields gives a different result.
        return this.includedDiscounts.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NetworkDiscountedItemPrice(value=" + this.value + ", includedDiscounts=" + this.includedDiscounts + ")";
    }
}
