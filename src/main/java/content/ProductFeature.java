/*
 * Wraps one required feature string as an immutable value, with equality, hash and string form all
 * derived from that text alone.
 */
package content;

import kotlin.jvm.internal.Intrinsics;

public final class ProductFeature {
    public final String featureText;

    public ProductFeature(String featureText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featureText, "featureText");
        this.featureText = featureText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal only to another ProductFeature with the same text. hashCode returns the text's own
        // hash to stay consistent with this.
        return (other instanceof ProductFeature) && kotlin.jvm.internal.Intrinsics.areEqual(this.featureText, ((ProductFeature) other).featureText);
    }

    @Override
    public final int hashCode() {
        return this.featureText.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("ProductFeature(featureText="), this.featureText, ")");
    }
}
