package commerce.cart;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class ProductPriceValue {

    public final String currencyCode;
    public final int centAmount;
    public final int fractionDigits;

    public final String type;

    public ProductPriceValue(String type, int fractionDigits, int centAmount, String currencyCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        this.type = type;
        this.fractionDigits = fractionDigits;
        this.centAmount = centAmount;
        this.currencyCode = currencyCode;
    }

    /**
     * The result is centAmount divided by 10 to the power fractionDigits, rounded to
     * fractionDigits decimals by the format step. For example, centAmount 123456 with
     * fractionDigits 2 gives 1234.56, which is formatted as 1,234.56 and parsed back to 1234.56.
     */
    public final double toDouble() {
        try {
            StringBuilder pattern = new StringBuilder("#,##0");
            if (this.fractionDigits > 0) {
                pattern.append('.');
                for (int i = 0; i < this.fractionDigits; i++) {
                    pattern.append('0');
                }
            }
            DecimalFormat decimalFormat = new DecimalFormat(pattern.toString());
            // The separators are fixed to comma and dot instead of the default locale's, so format
            // and parse agree and the text never uses a locale decimal comma.
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            decimalFormatSymbols.setGroupingSeparator(',');
            decimalFormatSymbols.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
            Number number = decimalFormat.parse(decimalFormat.format(this.centAmount / Math.pow(10.0d, this.fractionDigits)));
            if (number != null) {
                return number.doubleValue();
            }
            return 0.0d;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductPriceValue)) {
            return false;
        }
        ProductPriceValue productPriceValue = (ProductPriceValue) other;
        // Amounts that look the same but have different fractionDigits, such as 100 with 2 digits
        // and 1000 with 3, are not equal.
        return Intrinsics.areEqual(this.type, productPriceValue.type) && this.fractionDigits == productPriceValue.fractionDigits && this.centAmount == productPriceValue.centAmount && Intrinsics.areEqual(this.currencyCode, productPriceValue.currencyCode);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.currencyCode.hashCode() + strings.HashUtils.hash(this.centAmount, strings.HashUtils.hash(this.fractionDigits, this.type.hashCode() * 31, 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("ProductPriceValue(type=");
        builder.append(this.type);
        builder.append(", fractionDigits=");
        builder.append(this.fractionDigits);
        builder.append(", centAmount=");
        builder.append(this.centAmount);
        builder.append(", currencyCode=");
        return strings.HashUtils.appendField(builder, this.currencyCode, ")");
    }

    // Rethrows the given throwable unchanged, checked exceptions included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
