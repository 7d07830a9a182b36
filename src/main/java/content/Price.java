/*
 * Holds a displayed price as an immutable value: the price text, a strike-through flag, a tax and
 * fee disclosure, and two more text fields. All four strings are required. equals and hashCode
 * cover all five fields in the same order, with the boolean placed second.
 */
package content;

import kotlin.jvm.internal.Intrinsics;

public final class Price {
    public final String pricePoint;
    /**
     * Compared with == in equals, so two prices that differ only in this flag are unequal and
     * normally hash differently.
     */
    public final boolean strikeThrough;
    public final String taxAndFeeDisclosure;
    public final String textAbove;
    public final String textBelow;

    /**
     * The argument order differs from the field order: strikeThrough is passed last but is
     * compared and hashed second.
     */
    public Price(String pricePoint, String taxAndFeeDisclosure, String textAbove, String textBelow, boolean strikeThrough) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pricePoint, "pricePoint");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taxAndFeeDisclosure, "taxAndFeeDisclosure");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textAbove, "textAbove");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textBelow, "textBelow");
        this.pricePoint = pricePoint;
        this.strikeThrough = strikeThrough;
        this.taxAndFeeDisclosure = taxAndFeeDisclosure;
        this.textAbove = textAbove;
        this.textBelow = textBelow;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Price)) {
            return false;
        }
        Price price2 = (Price) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.pricePoint, price2.pricePoint) && this.strikeThrough == price2.strikeThrough && kotlin.jvm.internal.Intrinsics.areEqual(this.taxAndFeeDisclosure, price2.taxAndFeeDisclosure) && kotlin.jvm.internal.Intrinsics.areEqual(this.textAbove, price2.textAbove) && kotlin.jvm.internal.Intrinsics.areEqual(this.textBelow, price2.textBelow);
    }

    @Override
    public final int hashCode() {
        // There are no null guards because the constructor requires every string. textBelow is
        // added last with no further multiply by 31.
        return this.textBelow.hashCode() + strings.HashUtils.hash(this.textAbove, strings.HashUtils.hash(this.taxAndFeeDisclosure, strings.HashUtils.hash(this.strikeThrough, this.pricePoint.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Price(pricePoint=");
        sb.append(this.pricePoint);
        sb.append(", strikeThrough=");
        sb.append(this.strikeThrough);
        sb.append(", taxAndFeeDisclosure=");
        sb.append(this.taxAndFeeDisclosure);
        sb.append(", textAbove=");
        sb.append(this.textAbove);
        sb.append(", textBelow=");
        return strings.HashUtils.appendField(sb, this.textBelow, ")");
    }
}
