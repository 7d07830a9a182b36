package content;

import kotlin.jvm.internal.Intrinsics;

/**
 * Single required string wrapper; equality and hash are those of featureText alone.
 */
public final class ProductFeature {
    public final String featureText;

    public ProductFeature(String featureText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featureText, "featureText");
        this.featureText = featureText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ProductFeature) && kotlin.jvm.internal.Intrinsics.areEqual(this.featureText, ((ProductFeature) obj).featureText);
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
